package app.geom;

/** The location (upper-left corner) of a node. */
public class Position {
  public final double x;
  public final double y;

  public Position(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
