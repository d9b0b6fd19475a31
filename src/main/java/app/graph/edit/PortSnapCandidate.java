package app.graph.edit;

import app.graph.geom.Point;
import java.awt.geom.Point2D;

/**
 * Snaps the pointer to where the dragged port lies on its node's centre line: y for a horizontal
 * segment (0), x for a vertical one (1).
 */
class PortSnapCandidate extends SnapCandidate {
  private final OrthogonalEditMode mode;
  private final PortEnd end;
  private final byte dir;

  PortSnapCandidate(OrthogonalEditMode mode, double weight, PortEnd end, byte dir) {
    super(weight);
    this.mode = mode;
    this.end = end;
    this.dir = dir;
  }

  Point snap(Point p) {
    if (dir != 0 && dir != 1) {
      return null;
    }
    Point press = OrthogonalEditMode.getPressPoint(mode);
    Point c = end.getNodeCenter();
    Point2D.Double q = dir == 0
        ? new Point2D.Double(p.x, press.y + c.y - end.getPoint().y)
        : new Point2D.Double(press.x + c.x - end.getPoint().x, p.y);
    OrthogonalEditMode.getDragBounds(mode).clamp(q);
    return new Point(q.x, q.y);
  }
}
