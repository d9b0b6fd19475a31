package app.graph.edit;

import app.graph.Edge;
import app.graph.Node;

/** A view graph: node a (0,0 30x30), node b (100,0 30x30) and the edge a-b with a realizer. */
class ViewFixture {
  final ViewGraph graph = new ViewGraph();
  final Node a = node(0, 0);
  final Node b = node(100, 0);
  Edge edge;

  Node node(double x, double y) {
    Node n = graph.createNode();
    graph.getNodeView(n).setFrame(x, y, 30, 30);
    return n;
  }

  <T extends EdgeRealizer> T connect(T realizer) {
    edge = graph.createEdge(a, b, realizer);
    return realizer;
  }
}
