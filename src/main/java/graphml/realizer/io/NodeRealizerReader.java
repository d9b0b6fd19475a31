/*
 * Element handler that finds, among the owner's node realizer serializers, the first whose name
 * and namespace both equal the element's, and stores its readRealizer result as the element's
 * value; with no match the value is left unset.
 */
package graphml.realizer.io;

import java.util.Iterator;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/** Reads a node realizer element through the serializer of that name in the owner's list. */
final class NodeRealizerReader implements ElementHandler {
  private final GraphMLSerializer owner;

  NodeRealizerReader(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void read(ElementContext ec) throws ReadException {
    Node n = ec.node();
    for (Iterator it = GraphMLSerializer.getSerializers(owner).iterator(); it.hasNext();) {
      NodeRealizerSerializer s = (NodeRealizerSerializer) it.next();
      if (s.getName().equals(n.getLocalName()) && s.getNamespace().equals(n.getNamespaceURI())) {
        ec.setValue(s.readRealizer(n, ec.readContext()));
        return;
      }
    }
  }
}
