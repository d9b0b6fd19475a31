package app.graph.edit;

/** A toggle that changes nothing. */
final class DefaultToggle implements Toggle {
  public void undo() {
  }

  public void redo() {
  }
}
