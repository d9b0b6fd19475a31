/*
 * Hooks a NodeSerializer into writing. GraphmlFactory creates this registration only for
 * LayoutGraphs, through createNodeWriterRegistrar, and each register call adds a new serializer
 * under Markup.NODE.
 */
package app.graphml.io;

import graphml.realizer.Markup;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;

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
