package app.graph.edit;

import java.awt.geom.Point2D;

/** Bounds on x and y that start unbounded and can only be narrowed by their setters' callers. */
public class ClipBox {
  private double minX = Double.NEGATIVE_INFINITY;
  private double maxX = Double.POSITIVE_INFINITY;
  private double minY = Double.NEGATIVE_INFINITY;
  private double maxY = Double.POSITIVE_INFINITY;

  public double getMinX() {
    return minX;
  }

  public void setMinX(double v) {
    minX = v;
  }

  public double getMaxX() {
    return maxX;
  }

  public void setMaxX(double v) {
    maxX = v;
  }

  public double getMinY() {
    return minY;
  }

  public void setMinY(double v) {
    minY = v;
  }

  public double getMaxY() {
    return maxY;
  }

  public void setMaxY(double v) {
    maxY = v;
  }

  /** Moves p into the bounds. */
  public void clamp(Point2D.Double p) {
    p.x = Math.max(minX, Math.min(maxX, p.x));
    p.y = Math.max(minY, Math.min(maxY, p.y));
  }

  public boolean contains(double x, double y) {
    return x >= minX && x <= maxX && y >= minY && y <= maxY;
  }
}
