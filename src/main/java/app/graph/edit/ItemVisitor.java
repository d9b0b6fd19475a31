package app.graph.edit;

import app.graph.Graph;

/**
 * Callback that is handed graphs (components) one by one.
 */
interface ItemVisitor {
  void visit(Graph component);
}
