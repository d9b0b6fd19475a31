package app.layout;

import app.geom.Path;
import app.graph.geom.Point;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** Builds the visible path of an edge layout: its points, clipped at the two end node boxes. */
public final class PathSupport {
  private PathSupport() {
  }

  /**
   * The end points and bends of edge, without the parts inside the source and target boxes, and
   * with startOffset cut off the start. Empty when nothing of the path is left.
   */
  public static Path computePath(EdgeLayout edge, NodeLayout source, NodeLayout target, double startOffset) {
    List pts = new ArrayList();
    pts.add(edge.getSourcePoint());
    for (int i = 0; i < edge.pointCount(); i++) pts.add(edge.getPoint(i));
    pts.add(edge.getTargetPoint());
    while (pts.size() > 1 && source != null && inside(source, (Point) pts.get(1))) pts.remove(0);
    while (pts.size() > 1 && target != null && inside(target, (Point) pts.get(pts.size() - 2))) pts.remove(pts.size() - 1);
    Path path = new Path();
    if (pts.size() < 2) return path;
    Point first = (Point) pts.get(0);
    Point second = (Point) pts.get(1);
    if (source != null && inside(source, first)) first = exit(source, first, second);
    Point last = (Point) pts.get(pts.size() - 1);
    Point before = (Point) pts.get(pts.size() - 2);
    if (target != null && inside(target, last)) last = exit(target, last, before);
    if (startOffset > 0) {
      double len = Point.distance(first, second);
      double t = len > 0 ? Math.min(1, startOffset / len) : 0;
      first = lerp(first, second, t);
    }
    pts.set(0, first);
    pts.set(pts.size() - 1, last);
    if (pts.size() == 2 && target != null && inside(target, first)) return path;
    for (int i = 0; i < pts.size(); i++) path.add((Point) pts.get(i));
    return path;
  }

  /** Whether p lies strictly inside the box of n. */
  public static boolean inside(NodeLayout n, Point2D p) {
    return p.getX() > n.getX() && p.getY() > n.getY() && p.getX() < n.getX() + n.getWidth() && p.getY() < n.getY() + n.getHeight();
  }

  /** The point where the segment from a (inside n) to b leaves n. */
  public static Point exit(NodeLayout n, Point2D a, Point2D b) {
    double lo = 0;
    double hi = 1;
    for (int i = 0; i < 40; i++) {
      double mid = (lo + hi) / 2;
      if (inside(n, lerp(a, b, mid))) lo = mid;
      else hi = mid;
    }
    return lerp(a, b, hi);
  }

  /** The point at t of the way from a to b. */
  public static Point lerp(Point2D a, Point2D b, double t) {
    return new Point(a.getX() + (b.getX() - a.getX()) * t, a.getY() + (b.getY() - a.getY()) * t);
  }
}
