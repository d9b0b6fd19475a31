package app.util;

import app.geom.Location;

/**
 * PointSource wrapper for Location instances.
 */
public final class LocationAdapter implements PointSource{
	private final Location point;
	
	/**
	 * Constructs a wrapper for a given Location instance.
	 */
	public LocationAdapter(Location point){
		this.point = point;
	}

	/**
	 * @see app.util.PointSource#getX()
	 */
	public double getX() {
		// Reads the Location's fields at call time, so later changes to it show through.
		return point.x;
	}

	/**
	 * @see app.util.PointSource#getY()
	 */
	public double getY() {
		return point.y;
	}

}
