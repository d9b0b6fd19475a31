package app.graph.edit;

import app.graph.DebugFlags;

/**
 * Callback that is handed graphs (components) one by one.
 */
interface ItemVisitor {
  void visit(DebugFlags component);
}
