/*
 * Pairs a start and an end point; its length is the distance between them, computed by
 * Point.distance on each call.
 */
package app.geom;

import app.graph.geom.Point;

/** A line segment between two points. */
public class Segment {
  private final Point start;
  private final Point end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  public double getLength() {
    return Point.distance(start, end);
  }
}
