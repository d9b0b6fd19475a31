package app.graph.edit;

import app.base.ListCell;
import app.layout.PathSupport;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds edge paths: from the source port through the bends to the target port, clipped at the
 * borders of the end nodes. Each method sets the two end points and returns 1, or 0 when nothing of
 * the path is left outside the nodes.
 */
final class EdgeGeometry {
  private EdgeGeometry() {
  }

  /** Source port, bends and target port. */
  private static List points(EdgeRealizer e) {
    List pts = new ArrayList();
    pts.add(e.getSourcePoint());
    for (ListCell c = e.bends.firstCell(); c != null; c = c.next()) {
      Bend b = (Bend) c.getElement();
      pts.add(new Point2D.Double(b.getX(), b.getY()));
    }
    pts.add(e.getTargetPoint());
    return pts;
  }

  /** Drops the points inside the end nodes and moves the ends onto the node borders. */
  private static boolean clip(EdgeRealizer e, List pts, Point2D from, Point2D to) {
    NodeRealizer s = e.getSourceNode();
    NodeRealizer t = e.getTargetNode();
    while (pts.size() > 2 && s != null && PathSupport.inside(s, (Point2D) pts.get(1))) pts.remove(0);
    while (pts.size() > 2 && t != null && PathSupport.inside(t, (Point2D) pts.get(pts.size() - 2))) pts.remove(pts.size() - 1);
    if (s != null && PathSupport.inside(s, (Point2D) pts.get(0))) pts.set(0, exit(s, (Point2D) pts.get(0), (Point2D) pts.get(1)));
    int last = pts.size() - 1;
    if (t != null && PathSupport.inside(t, (Point2D) pts.get(last))) pts.set(last, exit(t, (Point2D) pts.get(last), (Point2D) pts.get(last - 1)));
    from.setLocation((Point2D) pts.get(0));
    to.setLocation((Point2D) pts.get(last));
    return !(s != null && t != null && s != t && (PathSupport.inside(t, from) || PathSupport.inside(s, to)));
  }

  /** The point where the segment from a (inside n) to b leaves n; a when b is inside too. */
  private static Point2D exit(NodeRealizer n, Point2D a, Point2D b) {
    return PathSupport.inside(n, b) ? a : PathSupport.exit(n, a, b);
  }

  private static byte polyline(List pts, boolean ok, GeneralPath path) {
    path.reset();
    Point2D p = (Point2D) pts.get(0);
    path.moveTo(p.getX(), p.getY());
    for (int i = 1; i < pts.size(); i++) {
      p = (Point2D) pts.get(i);
      path.lineTo(p.getX(), p.getY());
    }
    return (byte) (ok ? 1 : 0);
  }

  /** A straight polyline. */
  static byte calculatePath(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to) {
    List pts = points(e);
    return polyline(pts, clip(e, pts, from, to), path);
  }

  static byte computeStraight(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to) {
    return calculatePath(e, path, from, to);
  }

  static byte routeLine(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to) {
    return calculatePath(e, path, from, to);
  }

  /** Corners cut by quadratic curves that start tension/2 of the way along each leg. */
  static byte calculateSmoothedPath(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to, double tension) {
    List pts = points(e);
    boolean ok = clip(e, pts, from, to);
    if (pts.size() < 3) return polyline(pts, ok, path);
    path.reset();
    path.moveTo(from.getX(), from.getY());
    for (int i = 1; i + 1 < pts.size(); i++) {
      Point2D b = (Point2D) pts.get(i);
      Point2D in = PathSupport.lerp(b, (Point2D) pts.get(i - 1), tension / 2);
      Point2D out = PathSupport.lerp(b, (Point2D) pts.get(i + 1), tension / 2);
      path.lineTo(in.getX(), in.getY());
      path.quadTo(b.getX(), b.getY(), out.getX(), out.getY());
    }
    path.lineTo(to.getX(), to.getY());
    return (byte) (ok ? 1 : 0);
  }

  static byte computeCurved(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to, double ratio) {
    return calculateSmoothedPath(e, path, from, to, ratio);
  }

  static byte routeCurve(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to) {
    return calculateSmoothedPath(e, path, from, to, 0.75);
  }

  /** Axis-parallel legs: an elbow is added between two points that are not aligned; corners smoothed by ratio. */
  static byte computeOrthogonal(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to, double ratio) {
    List pts = points(e);
    for (int i = pts.size() - 1; i > 0; i--) {
      Point2D a = (Point2D) pts.get(i - 1);
      Point2D b = (Point2D) pts.get(i);
      if (a.getX() != b.getX() && a.getY() != b.getY()) pts.add(i, new Point2D.Double(b.getX(), a.getY()));
    }
    boolean ok = clip(e, pts, from, to);
    return polyline(pts, ok, path);
  }

  /** A self-loop: one curve from the source port through the single bend back to the target port. */
  static byte routeLoop(EdgeRealizer e, GeneralPath path, Point2D from, Point2D to) {
    List pts = points(e);
    if (pts.size() != 3) return calculatePath(e, path, from, to);
    Point2D s = (Point2D) pts.get(0);
    Point2D b = (Point2D) pts.get(1);
    Point2D t = (Point2D) pts.get(2);
    double cx = 2 * b.getX() - (s.getX() + t.getX()) / 2;
    double cy = 2 * b.getY() - (s.getY() + t.getY()) / 2;
    GeneralPath curve = new GeneralPath();
    double px = -(b.getY() - s.getY()) / 4;
    double py = (b.getX() - s.getX()) / 4;
    curve.moveTo(s.getX() + px, s.getY() + py);
    curve.quadTo(cx, cy, t.getX() - px, t.getY() - py);
    return calculatePathInto(e, curve, path, from, to);
  }

  /** Copies the flattened path in into out, clipped at the end nodes. */
  static byte calculatePathInto(EdgeRealizer e, GeneralPath in, GeneralPath out, Point2D from, Point2D to) {
    List pts = new ArrayList();
    double[] c = new double[6];
    for (PathIterator it = in.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
      it.currentSegment(c);
      pts.add(new Point2D.Double(c[0], c[1]));
    }
    if (pts.size() < 2) return calculatePath(e, out, from, to);
    return polyline(pts, clip(e, pts, from, to), out);
  }
}
