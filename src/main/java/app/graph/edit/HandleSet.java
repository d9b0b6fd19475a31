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
  private boolean nodeSnapping;
  private boolean bendSnapping;
  private boolean gridSnapping;
  private boolean segmentSnapping;
  private boolean portSnapping;
  private boolean centerSnapping;
  private final List candidates = new ArrayList();
  private final List segments = new ArrayList();
  private Point snapped;

  public HandleSet(ViewModel view) {
    this.view = view;
  }

  public void setNodeSnapping(boolean b) { nodeSnapping = b; }

  public void setBendSnapping(boolean b) { bendSnapping = b; }

  public void setGridSnapping(boolean b) { gridSnapping = b; }

  public void setSegmentSnapping(boolean b) { segmentSnapping = b; }

  public void setPortSnapping(boolean b) { portSnapping = b; }

  public void setCenterSnapping(boolean b) { centerSnapping = b; }

  public void activate(ViewModel view) {
    this.view = view;
  }

  public void deactivate() {
    clearFeedback();
    candidates.clear();
    segments.clear();
  }

  /** Starts a drag at the press point; the sets hold the moved bend and node ends. */
  void initialize(Point press, Collection fixed, Collection bendEnds, Collection nodeEnds, Object provider) {
    candidates.clear();
    segments.clear();
    snapped = null;
  }

  void addSegment(PathSegment segment) { segments.add(segment); }

  void addCandidate(SnapCandidate candidate) { candidates.add(candidate); }

  public void clearFeedback() { snapped = null; }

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
    snapped = result == p ? null : result;
    return result;
  }
}
