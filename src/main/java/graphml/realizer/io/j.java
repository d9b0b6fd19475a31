package graphml.realizer.io;

/** Offers an EdgeGraphicsSerializer for keys of type "edgegraphics". */
final class j implements o.V.n.n.Y {
  private final GraphMLSerializer owner;

  j(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void n(o.V.n.n.p event) {
    EdgeGraphicsSerializer reader = new EdgeGraphicsSerializer();
    if (!event.n_4() && reader.isEdgeGraphicsElement(event.n())) {
      event.n(reader);
    }
  }
}
