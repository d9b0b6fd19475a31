package app.ui;

/**
 * Visits nodes of the option tree.
 */
interface NodeVisitor {
  void visit(OptionTreeNode node);
}
