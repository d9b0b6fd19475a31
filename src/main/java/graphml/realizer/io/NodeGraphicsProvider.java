/*
 * Supplies the reader for node graphics keys: a new Reader is offered only when the request has no
 * handler yet and the key element passes isNodeGraphics. The Reader deserializes the data's
 * realizer element as a NodeRealizer, then installs the result on the current node.
 */
package graphml.realizer.io;

import graphml.realizer.input.KeyReaderProvider;
import graphml.realizer.input.KeyReaderRequest;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;
import app.graphml.io.NodeGraphicsReader;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.XmlElements;

import org.w3c.dom.Node;

/** Offers the node realizer reader for keys of type "nodegraphics". */
final class NodeGraphicsProvider implements KeyReaderProvider {
  private final GraphMLSerializer owner;

  NodeGraphicsProvider(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void offerReader(KeyReaderRequest event) {
    Reader reader = new Reader();
    if (!event.hasHandler() && reader.isNodeGraphics(event.keyElement())) {
      event.offer(reader);
    }
  }

  /** Reads the first child element as a node realizer and sets it on the current node. */
  static final class Reader extends NodeGraphicsReader {
    protected Object readValue(ReadContext ctx, Node data) throws ReadException {
      Node realizer = XmlElements.unwrap(data);
      // Data without an element yields null, which applyValue then ignores.
      return realizer == null ? null : ctx.deserialize(ctx, realizer, NodeRealizer.class);
    }

    protected void applyValue(ReadContext ctx, Object target, Object value) {
      // Any other graph, current object or value type is skipped without error, so the node keeps
      // its existing realizer.
      if (ctx.getGraph() instanceof ViewGraph && ctx.getCurrentObject() instanceof app.graph.Node
          && value instanceof NodeRealizer) {
        ((ViewGraph) ctx.getGraph()).setRealizer((app.graph.Node) ctx.getCurrentObject(), (NodeRealizer) value);
      }
    }
  }
}
