/*
 * A Point2D whose coordinates are fixed at construction: the public final fields and getters
 * return them, and setLocation throws, so any Point2D code that moves a point in place fails.
 */
package app.graph.geom;

import java.awt.geom.Point2D;

/**
 * An immutable 2-D point.
 */
public final class Point extends Point2D {
	public static final Point ORIGIN = new Point(0, 0);

	public final double x;
	public final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/** Points are immutable. */
	public void setLocation(double x, double y) {
		throw new UnsupportedOperationException();
	}

	public static double distance(Point a, Point b) {
		// Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
		return Point2D.distance(a.x, a.y, b.x, b.y);
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
