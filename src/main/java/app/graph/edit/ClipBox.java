package app.graph.edit;

import java.awt.geom.Point2D;

/** Bounds for the pointer while a segment is dragged; unbounded until narrowed. */
class ClipBox {
  private double minX = Double.NEGATIVE_INFINITY;
  private double maxX = Double.POSITIVE_INFINITY;
  private double minY = Double.NEGATIVE_INFINITY;
  private double maxY = Double.POSITIVE_INFINITY;

  double getMinX() { return minX; }

  void setMinX(double v) { minX = v; }

  double getMaxX() { return maxX; }

  void setMaxX(double v) { maxX = v; }

  double getMinY() { return minY; }

  void setMinY(double v) { minY = v; }

  double getMaxY() { return maxY; }

  void setMaxY(double v) { maxY = v; }

  /** Moves the point into the box, in place. */
  void clamp(Point2D.Double p) {
    p.x = Math.max(minX, Math.min(maxX, p.x));
    p.y = Math.max(minY, Math.min(maxY, p.y));
  }

  boolean contains(double x, double y) {
    return x >= minX && x <= maxX && y >= minY && y <= maxY;
  }
}
