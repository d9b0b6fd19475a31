/*
 * Element handler that picks, from the owner's edge serializers, the one whose name equals the
 * element's local name within the realizer namespace, and stores the realizer it reads as the
 * element's value; when none matches, no value is set.
 */
package graphml.realizer.io;

import java.util.Iterator;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/** Reads an edge realizer element through the serializer of that name in the owner's data list. */
final class EdgeRealizerReader implements ElementHandler {
  private final GraphMLSerializer owner;

  EdgeRealizerReader(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void read(ElementContext ec) throws ReadException {
    Node n = ec.node();
    for (Iterator it = GraphMLSerializer.getEdgeSerializers(owner).iterator(); it.hasNext();) {
      EdgeRealizerSerializer w = (EdgeRealizerSerializer) it.next();
      if (w.getName().equals(n.getLocalName()) && RealizerSerializerBase.NS.equals(n.getNamespaceURI())) {
        ec.setValue(w.read(n, ec.readContext()));
        return;
      }
    }
  }
}
