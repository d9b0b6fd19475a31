package app.graph.edit;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

import java.util.HashSet;
import java.util.Set;

/**
 * Listener of a depth-first traversal over outgoing edges (see traverse).
 */
public interface TraversalListener {
  void enterDepth(int depth);

  /** Whether the traversal goes on to this depth. */
  boolean acceptDepth(int depth);

  void leaveEdge(Node source, Edge edge, Node target, int depth);

  /** Called for each edge to a node not reached before; true descends into the target. */
  boolean visitEdge(Node source, Edge edge, Node target, int depth);

  void visitStart(Node start);

  /** Traverses depth first from start, reporting to the listener. */
  static void traverse(Node start, TraversalListener listener) {
    listener.visitStart(start);
    Set reached = new HashSet();
    reached.add(start);
    descend(start, listener, reached, 1);
  }

  private static void descend(Node node, TraversalListener listener, Set reached, int depth) {
    if (!listener.acceptDepth(depth)) {
      return;
    }
    listener.enterDepth(depth);
    for (EdgeCursor c = node.outEdges(); c.isValid(); c.next()) {
      Node target = c.edge().target();
      if (reached.add(target)) {
        if (listener.visitEdge(node, c.edge(), target, depth)) {
          descend(target, listener, reached, depth + 1);
        }
        listener.leaveEdge(node, c.edge(), target, depth);
      }
    }
  }
}
