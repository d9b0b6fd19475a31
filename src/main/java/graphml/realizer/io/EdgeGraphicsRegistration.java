/*
 * During output registration adds one EdgeGraphicsWriter, scoped to edge markup, so edge data is
 * written through it.
 */
package graphml.realizer.io;

import graphml.realizer.Markup;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;

/** Registers the edge realizer data ("edgegraphics") for edges. */
final class EdgeGraphicsRegistration implements SerializerRegistration {
  private final GraphMLSerializer owner;

  EdgeGraphicsRegistration(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void register(RegistrationContext ctx) {
    ctx.add(new EdgeGraphicsWriter(), Markup.EDGE);
  }
}
