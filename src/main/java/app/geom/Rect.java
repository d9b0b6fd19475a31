/*
 * Holds a rectangle's position and size in public fields that callers may change after
 * construction.
 */
package app.geom;

/** A plain rectangle. */
public class Rect {
  public double x;
  public double y;
  public double width;
  public double height;

  public Rect(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
