package app.graph.edit;

/** The names of the view actions. */
final class ActionKeys {
  static final NamedToken MOVE_SELECTION = new NamedToken("MoveSelection");

  private ActionKeys() {
  }
}
