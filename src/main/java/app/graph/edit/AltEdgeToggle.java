package app.graph.edit;

/** Undo deselects the edge, redo selects it. */
final class AltEdgeToggle extends EdgeToggle {
  AltEdgeToggle(EdgeRealizer edge) {
    super(edge, true);
  }
}
