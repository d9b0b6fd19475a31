/*
 * Holds an immutable width and height, readable through the final fields or the matching getters.
 */
package app.geom;

/**
 * An immutable 2-D size.
 */
public class Size {
	public final double width;
	public final double height;

	public Size(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
