package app.graph.edit;

/**
 * Callback applied to one connector at a time.
 */
public interface NodeVisitor {
  void apply(EdgeList edge);
}
