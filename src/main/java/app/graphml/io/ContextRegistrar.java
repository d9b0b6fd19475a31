package app.graphml.io;

import o.V.n.Markup;
import o.V.n.write.RegistrationContext;
import o.V.n.write.SerializerRegistration;

class ContextRegistrar implements SerializerRegistration {
    private final GraphmlFactory factory;

    ContextRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    /**
     * Adds a NodeSerializer to the context under Markup.NODE.
     */
    public void register(RegistrationContext context) {
        context.add(new NodeSerializer(), Markup.NODE);
    }
}
