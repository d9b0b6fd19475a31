package app.graphml.io;

import app.graph.Node;
import graphml.realizer.output.NodeHierarchy;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteEvent;
import graphml.realizer.output.WriteEventAdapter;

class GroupNodeWriter extends WriteEventAdapter {

    private GroupNodeWriter() {
    }

    /**
     * Runs only when a NodeHierarchy is registered and the current data is a Node for which
     * isNormalNode is false. It then writes yfiles.foldertype="group", which FolderNodeReader reads
     * back as a group node.
     */
    public void markFolderType(WriteEvent event) {
        WriteContext ctx = event.getContext();
        NodeHierarchy hierarchy = (NodeHierarchy) ctx.lookup(NodeHierarchy.class);
        if (hierarchy != null) {
            Object data = ctx.getCurrentObject();
            if (data instanceof Node && !hierarchy.isNormalNode(ctx, (Node) data)) {
                ctx.writer().writeAttribute("yfiles.foldertype", "group");
            }
        }
    }

    /**
     * The parameter only selects this constructor and is ignored.
     */
    GroupNodeWriter(EdgeGraphicsRegistrar ignored) {
        this();
    }
}
