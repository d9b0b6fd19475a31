/*
 * Shifts nodes by a fixed offset through their realizers' locations. moveNodes advances the given
 * cursor, which no longer reports ok afterwards.
 */
package app.layout;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;

/** Moves nodes of a view graph. */
public final class NodeMover {
  private NodeMover() {
  }

  public static void moveNodes(ViewGraph g, NodeCursor nodes, double dx, double dy) {
    for (; nodes.ok(); nodes.next()) {
      moveNode(g, nodes.node(), dx, dy);
    }
  }

  public static void moveNode(ViewGraph g, Node node, double dx, double dy) {
    NodeRealizer b = g.getNodeBounds(node);
    // Example: a node at (10, 20) moved by (5, -3) ends at (15, 17).
    b.setLocation(b.getX() + dx, b.getY() + dy);
  }
}
