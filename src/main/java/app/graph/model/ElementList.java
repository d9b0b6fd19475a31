package app.graph.model;

import app.graph.Edge;

/** A list of graph elements, built from one edge. */
public class ElementList extends app.graph.EdgeList {
  public ElementList(Edge edge) {
    add(edge);
  }
}
