package graphml.realizer.input;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import graphml.realizer.Port;

/**
 * Creates the graph elements that a read finds.
 */
public interface ElementFactory {
  Node createNode(ReadContext ctx);

  Edge createEdge(ReadContext ctx, Node source, Port sourcePort, Node target, Port targetPort);

  Port createPort(ReadContext ctx, Node node);

  /** The graph that the nested graph of node is read into; by default the graph being read. */
  default Graph getNestedGraph(ReadContext ctx, Node node) {
    return ctx.getGraph();
  }
}
