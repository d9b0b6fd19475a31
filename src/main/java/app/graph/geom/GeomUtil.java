/*
 * Static plane helpers; distance forwards to the four-coordinate static distance that Point
 * inherits from Point2D.
 */
package app.graph.geom;

/** Plane geometry helpers. */
public final class GeomUtil {
  private GeomUtil() {
  }

  public static double distance(double x1, double y1, double x2, double y2) {
    return Point.distance(x1, y1, x2, y2);
  }
}
