package app.graph.edit;

/** An action applied to an edge realizer. */
public interface GraphAction {
  void perform(EdgeRealizer edge);
}
