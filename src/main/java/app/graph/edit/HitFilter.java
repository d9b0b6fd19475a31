/*
 * Filters hit candidates by visibility in a view graph. Each of the four flags turns on the
 * visibility check for one kind of element; a kind whose flag is off, and any object of another
 * kind, is always accepted.
 */
package app.graph.edit;

import app.graph.Edge;
import app.graph.Node;

import java.util.function.Predicate;

/** Accepts the visible elements of a view graph: nodes, edges, bends and labels, each if asked. */
class HitFilter implements Predicate {
  private final ViewGraph graph;
  private final boolean nodes;
  private final boolean edges;
  private final boolean bends;
  private final boolean labels;

  HitFilter(ViewGraph graph, boolean nodes, boolean edges, boolean bends, boolean labels) {
    this.graph = graph;
    this.nodes = nodes;
    this.edges = edges;
    this.bends = bends;
    this.labels = labels;
  }

  public boolean test(Object o) {
    if (o instanceof Node) return !nodes || graph.getNodeView((Node) o).isVisible();
    if (o instanceof Edge) return !edges || graph.getEdgeView((Edge) o).isVisible();
    if (o instanceof Bend) return !bends || ((Bend) o).getRealizer().isVisible();
    // Node labels are tested before plain graph objects because NodeLabel is itself a GraphObject;
    // a node label passes only when both it and the node realizer owning it are visible.
    if (o instanceof NodeLabel) return !labels || ((GraphObject) o).isVisible() && ((NodeLabel) o).getLabel().isVisible();
    if (o instanceof GraphObject) return !labels || ((GraphObject) o).isVisible();
    return true;
  }
}
