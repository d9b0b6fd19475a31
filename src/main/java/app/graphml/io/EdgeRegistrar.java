package app.graphml.io;

import o.V.n.Markup;
import o.V.n.write.RegistrationContext;
import o.V.n.write.SerializerRegistration;

class EdgeRegistrar implements SerializerRegistration {
    private final GraphmlFactory factory;

    EdgeRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    /**
     * Adds an EdgeSerializer to the context under Markup.EDGE.
     */
    public void register(RegistrationContext context) {
        context.add(new EdgeSerializer(), Markup.EDGE);
    }
}
