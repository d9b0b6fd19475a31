package o.c.font;

import app.graph.Node2;

/**
 * Receives nodes one by one, e.g. in render order.
 */
public interface NodeCallback {
  void visitNode(Node2 node);
}
