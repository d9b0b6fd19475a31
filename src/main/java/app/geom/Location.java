package app.geom;

/**
 * A mutable 2-D location.
 */
public class Location {
	public double x;
	public double y;
}
