package app.graph.edit;

/** A realizer that picks an interaction model for clicks on it. */
public interface GraphObjectOwner {
  GraphObjectOwner getPeerIfPresent();

  SelectionModel pickAt(ViewModel view, double x, double y, HitResult hit);
}
