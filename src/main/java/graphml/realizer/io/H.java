package graphml.realizer.io;

import app.graph.Node;
import app.graph.edit.BoundedShape;
import app.graph.edit.LabelBounds;
import graphml.realizer.output.WriteContext;

/** The realizer a view graph holds for a node. */
final class H implements nA {
  H(Object unused) {
  }

  public LabelBounds realizerOf(WriteContext ctx, Node node) {
    return ctx.getGraph() instanceof BoundedShape ? ((BoundedShape) ctx.getGraph()).getNodeView(node) : null;
  }
}
