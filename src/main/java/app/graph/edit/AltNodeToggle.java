package app.graph.edit;

/** Undo deselects the node, redo selects it. */
final class AltNodeToggle implements Toggle {
  private final LabelBounds node;

  AltNodeToggle(LabelBounds node) {
    this.node = node;
  }

  public void undo() { node.setSelected(false); }

  public void redo() { node.setSelected(true); }
}
