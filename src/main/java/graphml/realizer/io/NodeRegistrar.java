package graphml.realizer.io;

import graphml.realizer.Markup;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;

class NodeRegistrar implements SerializerRegistration {
    private final GraphMLSerializer serializer;

    NodeRegistrar(GraphMLSerializer owner) {
        serializer = owner;
    }

    public void register(RegistrationContext ctx) {
        // The reader is added only when the registry already holds an entry for this class.
        if (ctx.registry().find(RealizerLookup.class) != null) {
            ctx.add(new NodeGraphicsWriter(null), Markup.NODE);
        }
    }
}
