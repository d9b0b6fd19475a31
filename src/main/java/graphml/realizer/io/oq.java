package graphml.realizer.io;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

/** Keeps the DOM value node of each prefix until it is deserialized. */
final class oq implements DomValueHandler {
  private final Map nodes = new HashMap();

  oq(Object unused) {
  }

  public void deserializeNode(String prefix, Node node) {
    nodes.put(prefix, node);
  }

  public Object deserialize(String prefix, graphml.realizer.input.ElementHandler hnd, Class c, graphml.realizer.input.ReadContext rctx) throws graphml.realizer.input.ReadException {
    Node node = (Node) nodes.remove(prefix);
    return node == null ? null : rctx.deserialize(rctx, node, c);
  }
}
