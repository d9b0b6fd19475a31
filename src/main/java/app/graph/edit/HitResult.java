package app.graph.edit;

import app.graph.Edge;
import app.graph.Node;

import java.util.Iterator;

/**
 * What lies at a point: the first node, edge, bend, edge label and node label found in a traversal
 * (only the very first element when currentObjectOnly). isHit and getObject refer to node labels.
 */
public class HitResult {
  private Node node;
  private Edge edge;
  private Bend bend;
  private EdgeLabel edgeLabel;
  private NodeLabel object;
  private EdgeHit edgeHit;

  public HitResult() {
  }

  public HitResult(ViewGraph graph, Iterator elements, double x, double y, boolean currentObjectOnly) {
    while (elements.hasNext()) {
      Object o = elements.next();
      boolean hit = false;
      if (o instanceof Node && node == null && graph.getNodeView((Node) o).contains(x, y)) {
        node = (Node) o;
        hit = true;
      } else if (o instanceof Edge && edge == null && graph.getEdgeView((Edge) o).isHit(x, y)) {
        edge = (Edge) o;
        hit = true;
      } else if (o instanceof Bend && bend == null && ((Bend) o).contains(x, y)) {
        bend = (Bend) o;
        hit = true;
      } else if (o instanceof EdgeLabel && edgeLabel == null && ((EdgeLabel) o).getBounds().contains(x, y, true)) {
        edgeLabel = (EdgeLabel) o;
        hit = true;
      } else if (o instanceof NodeLabel && object == null && ((NodeLabel) o).getBounds().contains(x, y, true)) {
        object = (NodeLabel) o;
        hit = true;
      }
      if (hit && currentObjectOnly) break;
    }
  }

  /** Whether a node label was hit. */
  public boolean isHit() {
    return object != null;
  }

  public NodeLabel getObject() {
    return object;
  }

  public Node getHitNode() {
    return node;
  }

  public Node getNode() {
    return node;
  }

  public void setNode(Node node) {
    this.node = node;
  }

  public Edge getHitEdge() {
    return edge;
  }

  public Bend getHitBend() {
    return bend;
  }

  public EdgeHit getEdgeHit() {
    return edgeHit;
  }

  public void setEdgeHit(EdgeHit hit) {
    edgeHit = hit;
  }
}
