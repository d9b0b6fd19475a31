package graphml.realizer.io;

import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;
import app.graphml.io.NodeGraphicsReader;
import o.V.n.read.ReadContext;
import o.V.n.read.ReadException;
import o.V.n.read.XmlElements;

import org.w3c.dom.Node;

/** Offers the node realizer reader for keys of type "nodegraphics". */
final class nH implements o.V.n.n.Y {
  private final GraphMLSerializer owner;

  nH(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void n(o.V.n.n.p event) {
    Reader reader = new Reader();
    if (!event.n_4() && reader.isNodeGraphics(event.n())) {
      event.n(reader);
    }
  }

  /** Reads the first child element as a node realizer and sets it on the current node. */
  static final class Reader extends NodeGraphicsReader {
    protected Object readEdgeGraphics(ReadContext ctx, Node data) throws ReadException {
      Node realizer = XmlElements.unwrap(data);
      return realizer == null ? null : ctx.deserialize(ctx, realizer, NodeRealizer.class);
    }

    protected void applyToNode(ReadContext ctx, Object target, Object value) {
      if (ctx.getGraph() instanceof ViewGraph && ctx.getCurrentObject() instanceof app.graph.Node
          && value instanceof NodeRealizer) {
        ((ViewGraph) ctx.getGraph()).setRealizer((app.graph.Node) ctx.getCurrentObject(), (NodeRealizer) value);
      }
    }
  }
}
