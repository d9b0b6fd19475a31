package app.graph.edit;

import app.graph.Edge;
import app.graph.Node2;

/** A view graph: node a (0,0 30x30), node b (100,0 30x30) and the edge a-b with a realizer. */
class ViewFixture {
  final BoundedShape graph = new BoundedShape();
  final Node2 a = node(0, 0);
  final Node2 b = node(100, 0);
  Edge edge;

  Node2 node(double x, double y) {
    Node2 n = graph.createNode();
    graph.getNodeView(n).setFrame(x, y, 30, 30);
    return n;
  }

  <T extends EdgeList> T connect(T realizer) {
    edge = graph.createEdge(a, b, realizer);
    return realizer;
  }
}
