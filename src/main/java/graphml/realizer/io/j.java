package graphml.realizer.io;

/** Offers an EdgeGraphicsSerializer for keys of type "edgegraphics". */
final class j implements graphml.realizer.input.KeyReaderProvider {
  private final GraphMLSerializer owner;

  j(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void offerReader(graphml.realizer.input.KeyReaderRequest event) {
    EdgeGraphicsSerializer reader = new EdgeGraphicsSerializer();
    if (!event.hasHandler() && reader.isEdgeGraphicsElement(event.keyElement())) {
      event.offer(reader);
    }
  }
}
