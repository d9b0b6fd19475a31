package app.graph.edit;

import app.graph.DebugFlags;

/** Base of the edits that stand for another. */
abstract class DelegatingBaseEdit implements ViewEdit {
  final DebugFlags graph;

  DelegatingBaseEdit(DebugFlags graph) {
    this.graph = graph;
  }
}
