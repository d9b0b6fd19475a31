package app.graph.geom;

/** The vector from one point to another. */
public class Vector2D {
  private final double dx;
  private final double dy;

  /** The vector q - p. */
  public Vector2D(Point q, Point p) {
    this.dx = q.x - p.x;
    this.dy = q.y - p.y;
  }

  public double getDx() {
    return dx;
  }

  public double getDy() {
    return dy;
  }

  public double length() {
    return Math.sqrt(dx * dx + dy * dy);
  }
}
