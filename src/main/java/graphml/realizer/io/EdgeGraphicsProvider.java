/*
 * Answers key reader requests with a fresh EdgeGraphicsSerializer, but only when no handler has
 * claimed the key yet and that serializer accepts the key element.
 */
package graphml.realizer.io;

import graphml.realizer.input.KeyReaderProvider;
import graphml.realizer.input.KeyReaderRequest;

/** Offers an EdgeGraphicsSerializer for keys of type "edgegraphics". */
final class EdgeGraphicsProvider implements KeyReaderProvider {
  private final GraphMLSerializer owner;

  EdgeGraphicsProvider(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void offerReader(KeyReaderRequest event) {
    EdgeGraphicsSerializer reader = new EdgeGraphicsSerializer();
    if (!event.hasHandler() && reader.isEdgeGraphicsElement(event.keyElement())) {
      event.offer(reader);
    }
  }
}
