/*
 * Stores points in order and derives from them the segments, the total length, and cursors over
 * points and segments.
 */
package app.geom;

import app.graph.geom.Point;

import java.util.ArrayList;
import java.util.List;

/** A polyline of points. */
public class Path {
  private final List points = new ArrayList();

  public void add(Point p) {
    points.add(p);
  }

  public int getPointCount() {
    return points.size();
  }

  public Point getPoint(int i) {
    return (Point) points.get(i);
  }

  /**
   * Needs i + 1 below the point count.
   */
  public Segment getSegment(int i) {
    return new Segment(getPoint(i), getPoint(i + 1));
  }

  /**
   * Sums the distances between neighbouring points; with fewer than two points the loop never runs
   * and the length is 0.
   */
  public double getLength() {
    double len = 0;
    for (int i = 0; i + 1 < points.size(); i++) len += getSegment(i).getLength();
    return len;
  }

  public PointCursor points() {
    return new PointCursor(points);
  }

  public SegmentCursor segments() {
    return new SegmentCursor(this);
  }
}
