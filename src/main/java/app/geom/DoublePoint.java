package app.geom;

/** A point with double coordinates. */
public final class DoublePoint {
  public final double x;
  public final double y;

  public DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
