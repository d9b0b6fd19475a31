package app.geom;

import app.graph.geom.Point;

import java.util.List;

/** A cursor over the points of a Path. */
public class PointCursor {
  private final List points;
  private int index;

  PointCursor(List points) {
    this.points = points;
  }

  public boolean isValid() {
    return index < points.size();
  }

  public Point current() {
    return (Point) points.get(index);
  }

  public void next() {
    index++;
  }
}
