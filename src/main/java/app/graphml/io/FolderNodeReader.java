package app.graphml.io;

import graphml.realizer.input.CreationProperties;
import graphml.realizer.input.NodeParseEvent;
import graphml.realizer.input.NodeParseAdapter;

public class FolderNodeReader extends NodeParseAdapter {

    public FolderNodeReader() {
    }

    /**
     * Maps yfiles.foldertype on the node element to a creation property. A missing CreationProperties, or any value
     * other than "folder" or "group", sets nothing.
     */
    public void onNodeElement(NodeParseEvent context) {
        CreationProperties properties = (CreationProperties) context.getContext().lookup(CreationProperties.class);
        if (properties != null) {
            String type = context.getElement().getAttribute("yfiles.foldertype");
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
