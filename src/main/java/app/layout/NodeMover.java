package app.layout;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.edit.BoundedShape;
import app.graph.edit.LabelBounds;

/** Moves nodes of a view graph. */
public final class NodeMover {
  private NodeMover() {
  }

  public static void moveNodes(BoundedShape g, NodeCursor nodes, double dx, double dy) {
    for (; nodes.ok(); nodes.next()) {
      moveNode(g, nodes.node(), dx, dy);
    }
  }

  public static void moveNode(BoundedShape g, Node node, double dx, double dy) {
    LabelBounds b = g.getNodeBounds(node);
    b.setLocation(b.getX() + dx, b.getY() + dy);
  }
}
