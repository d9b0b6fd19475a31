/*
 * Stores an edge path as two end points, both starting at the origin, plus an ordered list of
 * bends. Points are immutable, so moving an end means setting a new Point.
 */
package app.layout;

import java.util.ArrayList;
import java.util.List;

import app.graph.geom.Point;

/**
 * An edge path: source point, bends and target point.
 */
public class DefaultEdgeLayout implements EdgeLayout {
  private Point source = new Point(0, 0);
  private Point target = new Point(0, 0);
  private final List<Point> points = new ArrayList<>();

  public Point getSourcePoint() {
    return source;
  }

  public Point getTargetPoint() {
    return target;
  }

  public void setSourcePoint(Point p) {
    source = p;
  }

  public void setTargetPoint(Point p) {
    target = p;
  }

  public int pointCount() {
    return points.size();
  }

  public Point getPoint(int i) {
    // An index outside 0 to pointCount() - 1 throws IndexOutOfBoundsException from the list.
    return points.get(i);
  }

  public void addPoint(double x, double y) {
    points.add(new Point(x, y));
  }
}
