package graphml.realizer.input;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import graphml.realizer.R;

/**
 * Creates the graph elements that a read finds.
 */
public interface E {
  Node n(ReadContext ctx);

  Edge n(ReadContext ctx, Node source, R sourcePort, Node target, R targetPort);

  R n(ReadContext ctx, Node node);

  /** The graph that the nested graph of node is read into; by default the graph being read. */
  default Graph o(ReadContext ctx, Node node) {
    return ctx.getGraph();
  }
}
