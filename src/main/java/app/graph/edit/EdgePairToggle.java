/*
 * Undo step for two edges whose selection changes together: undo clears both selections and redo
 * sets both, always first then second.
 */
package app.graph.edit;

/** Undo deselects both edges, redo selects both. */
final class EdgePairToggle implements Toggle {
  private final EdgeRealizer first;
  private final EdgeRealizer second;

  EdgePairToggle(EdgeRealizer first, EdgeRealizer second) {
    this.first = first;
    this.second = second;
  }

  public void undo() {
    first.setSelected(false);
    second.setSelected(false);
  }

  public void redo() {
    first.setSelected(true);
    second.setSelected(true);
  }
}
