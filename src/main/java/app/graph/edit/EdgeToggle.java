package app.graph.edit;

/** Undo deselects the edge, redo gives it the stored selection state. */
class EdgeToggle implements Toggle {
  private final EdgeRealizer edge;
  private final boolean state;

  EdgeToggle(EdgeRealizer edge, boolean state) {
    this.edge = edge;
    this.state = state;
  }

  public void undo() { edge.setSelected(false); }

  public void redo() { edge.setSelected(state); }
}
