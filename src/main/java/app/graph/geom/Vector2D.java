package app.graph.geom;

/** The difference of two points, from the second to the first. */
public class Vector2D {
  private final double dx;
  private final double dy;

  public Vector2D(Point to, Point from) {
    this.dx = to.x - from.x;
    this.dy = to.y - from.y;
  }

  public double getDx() { return dx; }

  public double getDy() { return dy; }

  public double length() { return Math.sqrt(dx * dx + dy * dy); }
}
