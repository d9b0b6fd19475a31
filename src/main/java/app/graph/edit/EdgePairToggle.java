package app.graph.edit;

/** Undo deselects both edges, redo selects both. */
final class EdgePairToggle implements Toggle {
  private final EdgeList first;
  private final EdgeList second;

  EdgePairToggle(EdgeList first, EdgeList second) {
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
