package graphml.realizer.io;

import app.graph.Node;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;
import graphml.realizer.output.WriteContext;

/** The realizer a view graph holds for a node. */
final class ViewRealizerLookup implements RealizerLookup {
  ViewRealizerLookup(Object unused) {
  }

  public NodeRealizer realizerOf(WriteContext ctx, Node node) {
    return ctx.getGraph() instanceof ViewGraph ? ((ViewGraph) ctx.getGraph()).getNodeView(node) : null;
  }
}
