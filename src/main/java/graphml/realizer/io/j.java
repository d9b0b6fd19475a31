package graphml.realizer.io;

/** Offers an EdgeGraphicsSerializer for keys of type "edgegraphics". */
final class j implements graphml.realizer.input.Y {
  private final GraphMLSerializer owner;

  j(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void n(graphml.realizer.input.p event) {
    EdgeGraphicsSerializer reader = new EdgeGraphicsSerializer();
    if (!event.n_4() && reader.isEdgeGraphicsElement(event.n())) {
      event.n(reader);
    }
  }
}
