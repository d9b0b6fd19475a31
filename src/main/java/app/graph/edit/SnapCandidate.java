package app.graph.edit;

import app.graph.geom.Point;

/** A point the pointer may snap to while a segment is dragged; a lower weight wins a tie. */
abstract class SnapCandidate {
  private final double weight;

  SnapCandidate(double weight) {
    this.weight = weight;
  }

  double getWeight() { return weight; }

  /** The snapped pointer position for the given one, or null when this candidate does not apply. */
  abstract Point snap(Point p);
}
