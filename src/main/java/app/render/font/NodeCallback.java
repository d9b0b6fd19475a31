package app.render.font;

import app.graph.Node;

/**
 * Receives nodes one by one, e.g. in render order.
 */
public interface NodeCallback {
  void visitNode(Node node);
}
