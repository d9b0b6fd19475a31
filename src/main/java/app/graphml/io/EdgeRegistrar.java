package app.graphml.io;

import o.V.n.M;

class EdgeRegistrar implements o.V.n.o.r {
    private final GraphmlFactory factory;

    EdgeRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    /**
     * Adds an EdgeSerializer to the context under the M.o_3 key.
     */
    public void n(o.V.n.o.z context) {
        context.n(new EdgeSerializer(), M.o_3);
    }
}
