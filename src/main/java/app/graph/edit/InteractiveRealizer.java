package app.graph.edit;

/** A realizer that picks an interaction model for clicks on it. */
public interface InteractiveRealizer {
  InteractiveRealizer getPeerIfPresent();

  SelectionModel pickAt(ViewModel view, double x, double y, HitResult hit);
}
