package app.util;

import java.awt.geom.Point2D;

/**
 * PointSource wrapper for Point2D instances.
 */
public final class PointAdapter implements PointSource{
	/**
	 * Each read goes to the wrapped Point2D, so later changes to the point show through.
	 */
	private final Point2D point;
	
	/**
	 * Constructs a wrapper for a given Point2D instance.
	 */
	public PointAdapter(Point2D point){
		this.point = point;
	}

	/**
	 * @see app.util.PointSource#getX()
	 */
	public double getX() {
		return point.getX();
	}

	/**
	 * @see app.util.PointSource#getY()
	 */
	public double getY() {
		return point.getY();
	}

}
