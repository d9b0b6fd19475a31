package app.graph.edit;

/** Edge context hook: picks an interaction model for a click on an edge. */
public interface InteractionPicker {
  SelectionModel pick(GraphEdge edge, ViewModel view, double x, double y, HitResult hit);
}
