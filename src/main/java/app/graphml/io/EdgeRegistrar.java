/*
 * Serializer registration that GraphmlFactory.registerKeyWriters adds only for LayoutGraphs. Each
 * register call adds a new EdgeSerializer under Markup.EDGE.
 */
package app.graphml.io;

import graphml.realizer.Markup;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;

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
