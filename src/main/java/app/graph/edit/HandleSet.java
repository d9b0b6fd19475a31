package app.graph.edit;

import app.graph.geom.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Snapping for the orthogonal edit mode: the pointer snaps to the nearest candidate within a few
 * screen pixels, and to the view's grid when grid snapping is on.
 */
public class HandleSet {
  private static final double RADIUS = 5;
  private ViewModel view;
  private boolean gridSnapping;
  private final List candidates = new ArrayList();

  public HandleSet(ViewModel view) {
    this.view = view;
  }

  /** Ignored, as are the other switches but grid snapping: the added candidates decide the snapping. */
  public void setNodeSnapping(boolean b) { }

  public void setBendSnapping(boolean b) { }

  public void setGridSnapping(boolean b) { gridSnapping = b; }

  public void setSegmentSnapping(boolean b) { }

  public void setPortSnapping(boolean b) { }

  public void setCenterSnapping(boolean b) { }

  public void activate(ViewModel view) {
    this.view = view;
  }

  public void deactivate() {
    candidates.clear();
  }

  /** Starts a drag at the press point; the sets hold the moved bend and node ends. */
  void initialize(Point press, Collection fixed, Collection bendEnds, Collection nodeEnds, Object provider) {
    candidates.clear();
  }

  /** The dragged segments are not snapped to. */
  void addSegment(PathSegment segment) { }

  void addCandidate(SnapCandidate candidate) { candidates.add(candidate); }

  /** No snap feedback is drawn, so there is none to clear. */
  public void clearFeedback() { }

  /** The snapped position of the pointer, or the pointer itself. */
  Point snap(Point p) {
    double zoom = view != null ? view.getZoom() : 1;
    double best = RADIUS / zoom;
    double weight = Double.POSITIVE_INFINITY;
    Point result = p;
    for (int i = 0; i < candidates.size(); i++) {
      SnapCandidate c = (SnapCandidate) candidates.get(i);
      Point q = c.snap(p);
      if (q == null) {
        continue;
      }
      double d = Point.distance(p, q);
      if (d < best || (d == best && c.getWeight() < weight)) {
        best = d;
        weight = c.getWeight();
        result = q;
      }
    }
    if (result == p && gridSnapping && view != null && view.isGridMode()) {
      result = new Point(LayoutSnap.snapToGrid(view, p.x), LayoutSnap.snapToGridY(view, p.y));
    }
    return result;
  }
}
