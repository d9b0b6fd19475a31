package app.layout;

import app.graph.geom.Point;

/**
 * The points of an edge path: its two end points and the points between them.
 */
public interface EdgeLayout {
	Point getSourcePoint();

	Point getTargetPoint();

	void setSourcePoint(Point p);

	void setTargetPoint(Point p);

	/** Number of points between the end points. */
	int pointCount();

	Point getPoint(int index);

	/** Appends a point before the target end. */
	void addPoint(double x, double y);
}
