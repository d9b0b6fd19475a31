package app.util;

/**
 * Something with an x and a y coordinate.
 */
public interface PointSource {
	double getX();

	double getY();
}
