package app.graph.edit;

import app.graph.geom.Point;

/**
 * One end of a dragged segment: its point at press time and the axes along which it follows the
 * pointer (code 1 = x only, 2 = y only, 3 = both).
 */
abstract class SegmentEnd {
  private static final Object MOVES = new Object();
  private static final Object STAYS = new Object();
  private final Point point;
  private final byte code;

  SegmentEnd(Point point, byte code) {
    this.point = point;
    this.code = code;
  }

  Point getPoint() { return point; }

  /** Equal for two ends that move alike vertically. */
  Object getVerticalKey() { return (code & 2) != 0 ? MOVES : STAYS; }

  /** Equal for two ends that move alike horizontally. */
  Object getHorizontalKey() { return (code & 1) != 0 ? MOVES : STAYS; }

  /** The press-time point shifted by the offset along this end's axes. */
  Point getMovedPoint(double dx, double dy) {
    return new Point(point.x + ((code & 1) != 0 ? dx : 0), point.y + ((code & 2) != 0 ? dy : 0));
  }

  abstract void moveTo(Point p);
}
