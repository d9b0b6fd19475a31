package app.graph.edit;

import app.graph.Graph;

/** Base of the edits that stand for another. */
abstract class DelegatingBaseEdit implements ViewEdit {
  final Graph graph;

  DelegatingBaseEdit(Graph graph) {
    this.graph = graph;
  }
}
