package app.graph.edit;

/** A reversible change: undo sets the state before it, redo the state after it. */
public interface Toggle {
  void undo();

  void redo();
}
