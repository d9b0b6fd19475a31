package graphml.realizer.io;

import o.V.n.Markup;
import o.V.n.write.RegistrationContext;
import o.V.n.write.SerializerRegistration;

/** Registers the edge realizer data ("edgegraphics") for edges. */
final class nv implements SerializerRegistration {
  private final GraphMLSerializer owner;

  nv(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void register(RegistrationContext ctx) {
    ctx.add(new EdgeGraphicsSerializer2(), Markup.EDGE);
  }
}
