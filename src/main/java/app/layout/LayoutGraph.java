package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;

/**
 * A graph whose nodes have a box and whose edges have a path.
 */
public class LayoutGraph extends Graph {
  private final Map<Node, NodeLayout> nodeLayouts = new HashMap<>();
  private final Map<Edge, EdgeLayout> edgeLayouts = new HashMap<>();

  /** The layout of node, created on first use. */
  public NodeLayout getNodeLayout(Node node) {
    return nodeLayouts.computeIfAbsent(node, k -> new Box());
  }

  /** The layout of edge, created on first use. */
  public EdgeLayout getEdgeLayout(Edge edge) {
    return edgeLayouts.computeIfAbsent(edge, k -> new DefaultEdgeLayout());
  }

  /** A node box. */
  public static class Box implements NodeLayout {
    private double x;
    private double y;
    private double width = 30;
    private double height = 30;

    public double getX() {
      return x;
    }

    public double getY() {
      return y;
    }

    public double getWidth() {
      return width;
    }

    public double getHeight() {
      return height;
    }

    public void setSize(double width, double height) {
      this.width = width;
      this.height = height;
    }

    public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
    }
  }
}
