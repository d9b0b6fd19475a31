/*
 * Adds a new DetailsView under the element markup kind each time register runs, keeping the owning
 * GraphMLSerializer given at construction.
 */
package graphml.realizer.io;

import graphml.realizer.Markup;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;

class DetailsViewRegistration implements SerializerRegistration {
    private final GraphMLSerializer serializer;

    DetailsViewRegistration(GraphMLSerializer owner) {
        serializer = owner;
    }

    public void register(RegistrationContext ctx) {
        // A fresh DetailsView is built on every call rather than shared.
        ctx.add(new DetailsView(), Markup.ELEMENT);
    }
}
