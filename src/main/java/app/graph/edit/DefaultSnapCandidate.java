package app.graph.edit;

import app.graph.geom.Point;
import java.awt.geom.Point2D;

/** Snaps the pointer back to the press point, kept within the drag bounds. */
class DefaultSnapCandidate extends SnapCandidate {
  private final OrthogonalEditMode mode;

  DefaultSnapCandidate(OrthogonalEditMode mode, double weight) {
    super(weight);
    this.mode = mode;
  }

  Point snap(Point p) {
    Point press = OrthogonalEditMode.getPressPoint(mode);
    Point2D.Double q = new Point2D.Double(press.x, press.y);
    OrthogonalEditMode.getDragBounds(mode).clamp(q);
    return new Point(q.x, q.y);
  }
}
