package app.graphml.io;

import o.V.n.M;

class ContextRegistrar implements o.V.n.o.r {
    private final GraphmlFactory factory;

    ContextRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    /**
     * Adds a NodeSerializer to the context under the M.V key.
     */
    public void n(o.V.n.o.z context) {
        context.n(new NodeSerializer(), M.V);
    }
}
