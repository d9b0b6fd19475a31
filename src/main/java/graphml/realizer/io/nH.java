package graphml.realizer.io;

import app.graph.Node2;
import app.graph.edit.BoundedShape;
import app.graph.edit.LabelBounds;
import o.V.n.read.DataDeserializer;
import o.V.n.read.KeyScope;
import o.V.n.read.ReadContext;
import o.V.n.read.ReadException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Offers the node realizer reader for keys of type "nodegraphics". */
final class nH implements o.V.n.n.Y {
  private final GraphMLSerializer owner;

  nH(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void n(o.V.n.n.p event) {
    Element key = event.n();
    if (!event.n_4() && "nodegraphics".equals(key.getAttribute("yfiles.type"))) {
      event.n(new Reader());
    }
  }

  /** Reads the first child element as a node realizer and sets it on the current node. */
  static final class Reader extends DataDeserializer {
    Reader() {
      super(KeyScope.NODE);
      setRequired(false);
    }

    protected Object readEdgeGraphics(ReadContext ctx, Node data) throws ReadException {
      for (Node c = data.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c.getNodeType() == Node.ELEMENT_NODE) {
          return ctx.deserialize(ctx, c, LabelBounds.class);
        }
      }
      return null;
    }

    protected void applyToNode(ReadContext ctx, Object target, Object value) {
      if (ctx.getGraph() instanceof BoundedShape && ctx.getCurrentObject() instanceof Node2
          && value instanceof LabelBounds) {
        ((BoundedShape) ctx.getGraph()).setRealizer((Node2) ctx.getCurrentObject(), (LabelBounds) value);
      }
    }

    public void reset(ReadContext ctx) {
    }
  }
}
