/*
 * Holds one DOM value node per prefix and turns it into a value later through the read context's
 * handlers; the handler argument is not used.
 */
package graphml.realizer.io;

import java.util.HashMap;
import java.util.Map;

import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/** Keeps the DOM value node of each prefix until it is deserialized. */
final class DeferredDomValueHandler implements DomValueHandler {
  private final Map nodes = new HashMap();

  DeferredDomValueHandler(Object unused) {
  }

  public void deserializeNode(String prefix, Node node) {
    nodes.put(prefix, node);
  }

  public Object deserialize(String prefix, ElementHandler handler, Class type, ReadContext ctx) throws ReadException {
    // Because remove is used, each stored node is read only once; a repeat call or an unknown
    // prefix gives null.
    Node node = (Node) nodes.remove(prefix);
    return node == null ? null : ctx.deserialize(ctx, node, type);
  }
}
