package app.graphml.io;

import graphml.realizer.input.A;
import graphml.realizer.input.B;

public class FolderNodeReader extends B {

    public FolderNodeReader() {
    }

    /**
     * Maps yfiles.foldertype on the node element to a creation property. A missing U, or any value
     * other than "folder" or "group", sets nothing.
     */
    public void O(A context) {
        graphml.realizer.input.U properties = (graphml.realizer.input.U) context.n().lookup(graphml.realizer.input.U.class);
        if (properties != null) {
            String type = context.n_4().getAttribute("yfiles.foldertype");
            // "folder" returns early, so both flags are never set by one element.
            if ("folder".equals(type)) {
                properties.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE", Boolean.TRUE);
                return;
            }
            if ("group".equals(type)) {
                properties.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.TRUE);
            }
        }
    }

    FolderNodeReader(EdgeGraphicsRegistrar ignored) {
        this();
    }
}
