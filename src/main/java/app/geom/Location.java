package app.geom;

/**
 * A mutable 2-D location.
 */
public class Location {
	public double x;
	public double y;

	public Location(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
