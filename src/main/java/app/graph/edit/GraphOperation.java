package app.graph.edit;

/**
 * An operation on a view graph, of a kind code; applyGraph hands it the graph.
 */
abstract class GraphOperation {
  final byte kind;
  ViewGraph graph;

  GraphOperation(byte kind) {
    this.kind = kind;
  }

  void applyGraph(ViewGraph g) {
    this.graph = g;
  }
}
