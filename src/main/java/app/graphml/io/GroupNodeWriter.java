package app.graphml.io;

import o.V.n.o.K;
import o.V.n.o.X;
import o.n.t;

class GroupNodeWriter extends X {

    private GroupNodeWriter() {
    }

    /**
     * Runs only when a K is registered and the current data is a t for which n_4 is false. It then
     * writes yfiles.foldertype="group", which FolderNodeReader reads back as a group node.
     */
    public void O(o.V.n.o.o_2 ctx) {
        o.V.n.o.h octx = ctx.n();
        K keys = (K) octx.n(GraphmlFactory.keyClass == null ? (GraphmlFactory.keyClass = GraphmlFactory.loadClass("o.V.n.o.K")) : GraphmlFactory.keyClass);
        if (keys != null) {
            Object data = octx.o_5();
            if (data instanceof t && !keys.n_4(octx, (t) data)) {
                octx.n().o("yfiles.foldertype", "group");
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
