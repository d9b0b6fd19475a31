package app.graph.edit;

import app.graph.Graph;

/** A change that can be applied to a graph, or applied while recording it as a new edit. */
public interface ViewEdit {
  /** Applies this change to the graph and returns an edit that records what it did. */
  ViewEdit createEdit(Graph graph);

  void apply(Graph graph);
}
