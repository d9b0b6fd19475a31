package app.graph.edit;

import app.graph.geom.Point;

/**
 * The pointer position allowed for one drag step when no handler snaps: offsets from the press
 * point are set per axis, and a rejected step moves nothing.
 */
class DragConstraint {
  final Axis constrainedX;
  final Axis constrainedY;
  private boolean valid = true;

  DragConstraint(Point press, double px, double py) {
    constrainedX = new Axis(press.x, px);
    constrainedY = new Axis(press.y, py);
  }

  void reject() { valid = false; }

  boolean isValid() { return valid; }

  /** Limits the step to the offsets a moved end accepts: y for a horizontal segment (0), x for a vertical one (1). */
  void apply(double dx, double dy, byte dir) {
    if (dir != 0) {
      constrainedX.set(dx);
    }
    if (dir != 1) {
      constrainedY.set(dy);
    }
  }

  /** One coordinate: the press coordinate plus an offset. */
  static final class Axis {
    private final double origin;
    private double value;

    Axis(double origin, double value) {
      this.origin = origin;
      this.value = value;
    }

    void set(double offset) { value = origin + offset; }

    double get() { return value; }
  }
}
