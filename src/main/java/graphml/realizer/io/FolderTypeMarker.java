/*
 * Writes a yfiles.foldertype attribute for the node currently being written, using the graph's
 * GroupingManager. Non-node objects and graphs without a grouping manager get no attribute.
 */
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

    public void markFolderType(WriteEvent event) {
        final GroupingManager grouping = GroupingManager.forGraph(event.getContext().getGraph());
        if (grouping != null) {
            final Object object = event.getContext().getCurrentObject();
            if (object instanceof Node) {
                final Node node = (Node)object;
                // The folder test runs first, so a node that is both folder and group is marked
                // "folder". A node that is neither gets no attribute.
                if (grouping.isFolderNode(node)) {
                    event.getContext().getWriter().writeAttribute("yfiles.foldertype", "folder");
                } else if (grouping.isGroupNode(node)) {
                    event.getContext().getWriter().writeAttribute("yfiles.foldertype", "group");
                }
            }
        }
    }
}
