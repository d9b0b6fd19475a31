/*
 * Hit-tests an edge realizer against a point with a 5-unit tolerance (squared distance 25).
 * locateHit first has skipLeadingHits drop bends that sit inside the source or target node bounds,
 * then walks the straight segments from the source point through the remaining bends to the target
 * point. A self-loop with exactly one bend is instead tested against a ring around the
 * port-to-bend span. isHit turns a positive locateHit result into a boolean and rejects points
 * near either end point.
 */
package app.graph.edit;

import app.graph.Edge;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

public class ConnectorHitTester implements EdgeHitTester {
  public boolean isHit(EdgeRealizer edge, EdgePath bends, GeneralPath path, double x, double y) {
    if (!edge.isVisible()) {
      return false;
    }
    boolean hit = this.locateHit(edge, bends, path, x, y) > 0;
    if (hit) {
      // A point closer than 5 units to the source or target point is rejected even when a segment
      // is hit.
      if (edge.getSourcePoint().distanceSq(x, y) < 25.0) {
        return false;
      }
      return edge.getTargetPoint().distanceSq(x, y) >= 25.0 && hit;
    }
    return hit;
  }

  /**
   * In the polyline case returns a 1-based segment number that counts skipped leading bends, or 0
   * for no hit; a distance of exactly 5 is not a hit.
   */
  public int locateHit(EdgeRealizer edge, EdgePath bends, GeneralPath path, double x, double y) {
    boolean abort = NodeRealizer.abortLoops;
    Edge graphEdge = edge.getEdge();
    int result;
    if (graphEdge == null || !graphEdge.isSelfLoop() || bends.size() != 1) {
      Point2D start = edge.getSourcePoint();
      double startX = start.getX();
      double startY = start.getY();
      ArrayList remaining = new ArrayList();
      // Segment numbers start after the skipped source-side bends: with bends A, B, C and only A
      // inside the source bounds, source-to-B is number 2, B-to-C is 3 and C-to-target is 4.
      int index = ConnectorHitTester.skipLeadingHits(edge, bends, remaining) + 1;
      int i = 0;
      while (i < remaining.size()) {
        Bend bend = (Bend) remaining.get(i);
        double bendX = bend.getX();
        double bendY = bend.getY();
        double distanceSq = Line2D.ptSegDistSq(startX, startY, bendX, bendY, x, y);
        result = distanceSq < 25.0 ? -1 : distanceSq == 25.0 ? 0 : 1;
        if (abort) {
          return result;
        }
        if (result < 0) {
          return index;
        }
        ++index;
        startX = bendX;
        startY = bendY;
        ++i;
        if (abort) break;
      }
      Point2D end = edge.getTargetPoint();
      // The closing segment runs from the last remaining bend, or from the source point if none
      // remain, to the target point.
      if (Line2D.ptSegDistSq(startX, startY, end.getX(), end.getY(), x, y) < 25.0) {
        return index;
      }
    } else {
      // self-loop with a single bend: hit test against a ring between the port and the bend
      NodeRealizer bounds = ((ViewGraph) graphEdge.graph()).getLabelBounds(graphEdge.source());
      // A point inside the source node's bounds is never a hit on the loop.
      if (bounds.contains(x, y)) {
        return 0;
      }
      Bend bend = (Bend) bends.first();
      double bendX = bend.getX();
      double bendY = bend.getY();
      Point2D.Double bendPoint = new Point2D.Double(bendX, bendY);
      double portX = edge.getSourcePort().getX(bounds);
      double portY = edge.getSourcePort().getY(bounds);
      double distance = new Point2D.Double(portX, portY).distance(bendPoint);
      double tolerance = 10.0;
      double outer = distance + tolerance;
      double centerX = (bendX + portX) / 2.0;
      double centerY = (bendY + portY) / 2.0;
      // The outer circle's diameter is the port-to-bend distance plus 10 and the inner one's is
      // that distance minus 10, both centred on the midpoint; for a distance of 40 they are 50 and
      // 30, so points 15 to 25 units from the midpoint hit.
      if (new Ellipse2D.Double(centerX - outer / 2.0, centerY - outer / 2.0, outer, outer).contains(x, y)) {
        // For distances of 10 or less there is no inner hole and the whole outer disc counts.
        double inner = distance > tolerance ? distance - tolerance : 0.0;
        if (inner > 0.0 && new Ellipse2D.Double(centerX - inner / 2.0, centerY - inner / 2.0, inner, inner).contains(x, y)) {
          return 0;
        }
        // The sign of this cross product tells which side of the port-to-bend line the point lies
        // on, giving 1 for one side and 2 for the other.
        return (x - portX) * (bendY - portY) + (y - portY) * (portX - bendX) < 0.0 ? 1 : 2;
      }
    }
    result = 0;
    return result;
  }

  /**
   * Copies the bends into remaining, strips from the front those inside the source bounds and from
   * the back those inside the target bounds, and returns only the front count; for bends A, B, C,
   * D with A in the source and D in the target, remaining becomes B, C and 1 is returned.
   */
  private static int skipLeadingHits(EdgeRealizer edge, EdgePath bends, ArrayList remaining) {
    boolean abort = NodeRealizer.abortLoops;
    remaining.clear();
    remaining.addAll(bends);
    int count = 0;
    NodeRealizer sourceBounds = edge.getSourceBounds();
    NodeRealizer endBounds;
    while (true) {
      if (!remaining.isEmpty()) {
        Bend bend = (Bend) remaining.get(0);
        endBounds = sourceBounds;
        if (abort) break;
        if (endBounds.contains(bend.getX(), bend.getY())) {
          remaining.remove(bend);
          ++count;
          if (!abort) continue;
        }
      }
      // Reversing lets the trailing bends be removed from the front, and the second reverse at the
      // end restores the original order.
      Collections.reverse(remaining);
      endBounds = edge.getTargetBounds();
      break;
    }
    NodeRealizer targetBounds = endBounds;
    int result;
    while (!remaining.isEmpty()) {
      Bend bend = (Bend) remaining.get(0);
      result = targetBounds.contains(bend.getX(), bend.getY()) ? 1 : 0;
      if (abort) return result;
      if (result == 0) break;
      remaining.remove(bend);
      if (abort) break;
    }
    Collections.reverse(remaining);
    result = count;
    return result;
  }
}
