package graphml.realizer.io;

import app.graph.Node;
import app.render.font.GroupingManager;
import graphml.realizer.output.WriteEvent;
import graphml.realizer.output.WriteEventAdapter;

class FolderTypeMarker extends WriteEventAdapter {

    private final GraphMLSerializer serializer;

    FolderTypeMarker(GraphMLSerializer serializer) {
        this.serializer = serializer;
    }

    /**
     * The folder check comes first, so a node reported as both folder and group is written as
     * "folder". Plain nodes, and graphs without a GroupingManager, get no attribute.
     */
    public void markFolderType(WriteEvent context) {
        final GroupingManager fm = GroupingManager.forGraph(context.getContext().getGraph());
        if (fm != null) {
            final Object object = context.getContext().getCurrentObject();
            if (object instanceof Node) {
                final Node node = (Node)object;
                if (fm.isFolderNode(node)) {
                    context.getContext().getWriter().writeAttribute("yfiles.foldertype", "folder");
                } else if (fm.isGroupNode(node)) {
                    context.getContext().getWriter().writeAttribute("yfiles.foldertype", "group");
                }
            }
        }
    }
}
