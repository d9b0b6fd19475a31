package app.layout;

/**
 * The box of a node: upper-left corner, width and height.
 */
public interface NodeLayout {
	double getX();

	double getY();

	double getWidth();

	double getHeight();

	void setSize(double width, double height);

	void setLocation(double x, double y);
}
