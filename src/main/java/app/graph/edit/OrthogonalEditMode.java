/*
 * Lets the user drag one segment of an edge path at a time while keeping every segment horizontal
 * or vertical. A left press hit-tests a bend or edge, normalizes its path with simplifyPath, may
 * insert helper bends, and fills pendingSegments with pairs of segment ends plus a dragBounds box
 * that keeps port ends inside their nodes. Each drag clamps the pointer to that box, optionally
 * snaps it through the HandleSet, and moves all pending segments by the offset from the press
 * point. Release applies a last update, calls onBendMoved and removes coincident helper bends. The
 * state a press sets up is cleared only by release, cancelEditing or abortEditing.
 */
package app.graph.edit;

import app.graph.geom.Point;
import app.graph.geom.Vector2D;
import app.graph.Cursor;
import app.graph.Edge;
import app.graph.GraphListener;
import app.graph.model.ElementList;
import app.graph.util.Providers;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OrthogonalEditMode extends BaseMode {
    /**
     * Created lazily by getPathHandler through createPathHandler; every use also checks
     * getShowHandler, so with showHandler false a drag goes through the DragConstraint check
     * instead of snapping.
     */
    private HandleSet pathHandler;
    /**
     * When true, a press clears the selected flag of every selected bend; the bends themselves
     * stay on their paths.
     */
    private boolean removeBendsOnPress = true;
    /**
     * When true, a press deselects every element reported by selectedElements before the hit is
     * handled.
     */
    private boolean deselectOnPress = true;
    /**
     * When true, bends created or chosen for dragging are marked selected.
     */
    private boolean selectNewBends = true;
    /**
     * When true, pressing on the first, last or only segment of a path inserts helper bends so the
     * pressed part can move on its own; inner segments get them only for events accepted by
     * isCreateBendEvent.
     */
    private boolean autoBends = true;
    private boolean showHandler = true;
    /**
     * When true, release also runs removeBendsInsideNodes on the edited path.
     */
    private boolean deleteEmptyPaths;
    /**
     * Tested on drag and release events; any bit shared with the event's modifiers turns snapping
     * off for that event. Ctrl by default.
     */
    private int modifierMask;
    /**
     * World position of the press; drag offsets are always measured from it, not from the previous
     * drag position.
     */
    private Point pressPoint;
    /**
     * Pointer range allowed during the drag, narrowed by constrainBox so port ends stay within
     * their nodes; replaced by a fresh box on each press.
     */
    private ClipBox dragBounds;
    /**
     * Last pointer position from press or drag, reused by cancelEditing as the release point.
     */
    private double lastY;
    private double lastX;
    /**
     * Added to the graph on the first press that starts an edit and removed in reactivateParent;
     * null while no edit runs.
     */
    private GraphListener editListener;
    /**
     * Path being reshaped; null before a press has found something to drag and after release or
     * abort.
     */
    private EdgeRealizer editedPath;
    /**
     * Segments moved together during the current drag; empty means there is nothing to drag, which
     * mousePressedLeft and updateDraggedPath both test.
     */
    private List pendingSegments;
    /**
     * Registered for the view's "Graph2D" property while an edit runs.
     */
    private PropertyChangeListener graphListener;
    private static final double MIN_LENGTH = 3.0;

    public OrthogonalEditMode() {
      this.dragBounds = new ClipBox(); this.pendingSegments = new ArrayList(3); this.graphListener = new GraphPropertyListener(this); this.modifierMask = MouseEvent.CTRL_MASK; }

    public boolean getDeleteEmptyPaths() { return this.deleteEmptyPaths; }

    public void setDeleteEmptyPaths(boolean deleteEmptyPaths) { this.deleteEmptyPaths = deleteEmptyPaths; }

    public boolean getRemoveBendsOnPress() { return this.removeBendsOnPress; }

    public void setRemoveBendsOnPress(boolean value) { this.removeBendsOnPress = value; }

    public boolean getDeselectOnPress() { return this.deselectOnPress; }

    public void setDeselectOnPress(boolean deselectOnPress) { this.deselectOnPress = deselectOnPress; }

    public int getModifierMask() { return this.modifierMask; }

    public void setModifierMask(int modifierMask) { this.modifierMask = modifierMask; }

    /**
     * A null event counts as no modifier; one shared bit with the mask is enough.
     */
    protected boolean isModifierDown(MouseEvent mouseEvent) { return (mouseEvent != null) && ((mouseEvent.getModifiers() & getModifierMask()) != 0); }

    /**
     * Callers still check for null because an overriding createPathHandler may return null.
     */
    public HandleSet getPathHandler() {
      if (this.pathHandler == null) {
        this.pathHandler = createPathHandler();
      }
      return this.pathHandler;
    }

    /**
     * The old handler is deactivated before being replaced; the new one is only activated by the
     * next press.
     */
    public void setPathHandler(HandleSet handler) {
      if (this.pathHandler != null) {
        this.pathHandler.deactivate();
      }
      this.pathHandler = handler;
    }

    public boolean getShowHandler() { return this.showHandler; }

    public void setShowHandler(boolean showHandler) { this.showHandler = showHandler; }

   
    /**
     * The default handler snaps only to bends and segments; node, grid, port and center snapping
     * are off.
     */
    protected HandleSet createPathHandler()
    {
      HandleSet h = new HandleSet(this.view);
      h.setNodeSnapping(false);
      h.setBendSnapping(true);
      h.setGridSnapping(false);
      h.setSegmentSnapping(true);
      h.setPortSnapping(false);
      h.setCenterSnapping(false);
      return h;
    }

    public boolean getAutoBends() { return this.autoBends; }

    public void setAutoBends(boolean isIntelligent) { this.autoBends = isIntelligent; }

    public boolean getSelectNewBends() { return this.selectNewBends; }

    public void setSelectNewBends(boolean selectNewBends) { this.selectNewBends = selectNewBends; }

    /**
     * Starts a drag: resets state, picks the bend or edge under the pointer, reshapes its path and
     * prepares the snap handler. When nothing draggable was hit it hands control back to the
     * parent mode without setting the editing flag.
     */
    public void mousePressedLeft(double x, double y)
    {
      this.lastX = x;
      this.lastY = y;
      this.pressPoint = new Point(x, y);

      HitResult hr = getHitInfo(x, y);

      this.editedPath = null;

      Bend rb = hr.getHitBend();

      // Activated early and deactivated again below if the press turns out to hit nothing
      // draggable.
      if ((getShowHandler()) && (getPathHandler() != null)) {
        getPathHandler().activate(this.view);
      }

      // Segments left from an earlier press would otherwise be moved along with the new ones.
      this.pendingSegments.clear();

      if (this.removeBendsOnPress) {
        BendCursor bc = getGraph().selectedBends();
        while (bc.ok()) {
          bc.bend().setSelected(false);
          bc.next();
        }
      }

      if (this.deselectOnPress) {
        Cursor nc = getGraph().selectedElements();
        while (nc.ok()) {
          getGraph().setSelected(nc.current(), false);
          nc.next();
        }
      }

      this.dragBounds = new ClipBox();
      EdgeRealizer e = null;
      // A bend hit wins over an edge hit; both branches call backupRealizers for just that edge
      // before a routing method adds or moves bends on it.
      if (rb != null) {
        getGraph().backupRealizers(new ElementList(rb.getEdge()).cursor());

        e = getGraph().getPath(rb.getEdge());
        routeEndSegment(this.dragBounds, e, rb, this.pendingSegments);
      } else {
        Edge em = hr.getHitEdge();
        if (em != null) {
          getGraph().backupRealizers(new ElementList(em).cursor());

          e = getGraph().getPath(em);
          routeMiddleSegment(this.dragBounds, e, x, y, this.pendingSegments);
        }
      }

      // Either nothing was hit or routing produced no segment, for example a bendless path whose
      // ends coincide with automatic bends off; the handler is switched off and the parent mode
      // resumes.
      if (this.pendingSegments.isEmpty()) {
        this.editedPath = null;
        if ((getPathHandler() != null) && (getShowHandler())) {
          getPathHandler().deactivate();
        }
        reactivateParent();
        return;
      }

      this.editedPath = e;

      if ((getPathHandler() != null) && (getShowHandler()))
      {
        getPathHandler().activate(this.view);
        // Bend ends and node ends of all pending segments go into separate sets, so an end shared
        // by two segments, like a dragged corner, is stored once.
        Set ns = new HashSet();
        Set pegs = new HashSet();
        boolean fixed = true;
        for (Iterator it = this.pendingSegments.iterator(); it.hasNext(); ) {
          PathSegment pss = (PathSegment)it.next();
          if ((pss.getSecond() instanceof BendEnd)) {
            pegs.add(pss.getSecond());
          }
          else if ((pss.getSecond() instanceof NodeEnd)) {
            ns.add(pss.getSecond());
          }
          if ((pss.getFirst() instanceof BendEnd)) {
            pegs.add(pss.getFirst());
          }
          else if ((pss.getFirst() instanceof NodeEnd)) {
            ns.add(pss.getFirst());
          }
        }

        // The handler receives the press point, an empty set and the collected ends, then each
        // segment below.
        getPathHandler().initialize(this.pressPoint, Collections.EMPTY_SET, pegs, ns, Providers.constant((Object) null));

        // Each movable port end becomes a snap candidate tagged with its segment's orientation;
        // fixed stays true only if no movable port end exists, and then one default candidate is
        // added instead.
        for (Iterator it = this.pendingSegments.iterator(); it.hasNext(); ) {
          PathSegment pss = (PathSegment)it.next();
          getPathHandler().addSegment(pss);
          byte dir = segmentOrientation(pss);
          SegmentEnd ps = pss.getFirst();
          if ((ps instanceof PortEnd)) {
            PortEnd pos = (PortEnd)ps;
            if (pos.isMovable()) {
              fixed = false;
              getPathHandler().addCandidate(newCandidate(pos, dir));
            }
          }
          ps = pss.getSecond();
          if ((ps instanceof PortEnd)) {
            PortEnd pos = (PortEnd)ps;
            if (pos.isMovable()) {
              fixed = false;
              getPathHandler().addCandidate(newCandidate(pos, dir));
            }
          }
        }
        if (fixed) {
          getPathHandler().addCandidate(new DefaultSnapCandidate(this, Double.MAX_VALUE));
        }
      }

      // Added only when none is registered, so repeated presses do not stack listeners.
      if (this.editListener == null) {
        this.editListener = new EditGraphListener(this);
        getGraph().addGraphListener(this.editListener);
      }

      this.view.addPropertyChangeListener("Graph2D", this.graphListener);

      setEditing(true);
    }

    /**
     * Ends a running edit exactly as a left release at the last pointer position would, so moves
     * made so far are kept and the path is cleaned up.
     */
    public void cancelEditing() { if (isEditing())
        mouseReleasedLeft(this.lastX, this.lastY);
    }

    /**
     * Stops editing without the final drag update, onBendMoved calls or path cleanup done by
     * mouseReleasedLeft; bends already moved or inserted stay as they are. Reached through the
     * static abortEditing.
     */
    private void abortEditing()
    {
      if ((getPathHandler() != null) && (getShowHandler())) {
        getPathHandler().deactivate();
      }
      setEditing(false);
      this.editedPath = null;
      this.pendingSegments.clear();
      reactivateParent();
    }

    /**
     * Both listeners are detached before control returns to the parent mode; press-without-hit,
     * abort and release all end here.
     */
    public void reactivateParent() {
      if (this.editListener != null) {
        getGraph().removeGraphListener(this.editListener);
        this.editListener = null;
      }
      this.view.removePropertyChangeListener("Graph2D", this.graphListener);
      super.reactivateParent();
    }

    private SnapCandidate newCandidate(PortEnd pss, byte dir) {
      return new PortSnapCandidate(this, Double.MAX_VALUE, pss, dir);
    }

    protected EdgeRealizer getEditedPath() { return this.editedPath; }

    /**
     * Prepares dragging a corner bend. The press position comes from lastPressEvent in world
     * coordinates. After simplifyPath, the bend nearest to it within 10 units replaces pe; failing
     * that, two coincident bends are added and the first becomes pe; if no segment index above 0
     * is found, pe stays as passed. Then one PathSegment is added from pe to each neighbour, a
     * bend or a port end.
     */
    protected Bend
      routeEndSegment(ClipBox dragBounds, EdgeRealizer path, Bend pe, Collection segments)
    {
      double x = this.view.toWorldX(this.lastPressEvent.getX());
      double y = this.view.toWorldY(this.lastPressEvent.getY());
      boolean firstIsHorizontal = simplifyPath(path);

      Bend hit = path.firstBend();
      double d = Double.MAX_VALUE;
      for (int j = 0; j < path.bendCount(); j++) {
        Bend pi = path.getBend(j);
        double dd = Point.distance(x, y, pi.getX(), pi.getY());
        if (dd < d) {
          hit = pi;
          d = dd;
        }
      }

      // Example: a press 6 units from some bend drags that bend, even if the hit test reported
      // another one.
      if (d < 10.0D)
        pe = hit;
      else {
        int number = path.findSegmentIndex(x, y);
        if (number > 0) {
          // Past the last bend the pair is appended at path point bendCount-1 (see getPathPoint);
          // otherwise it is inserted at bend number's location. Either way the pair starts
          // coincident, and cleanupPath removes it on release if it was never pulled apart.
          if (number > path.bendCount() - 1)
          {
            Point q = getPathPoint(path, path.bendCount() - 1);
            pe = path.appendBend(q.getX(), q.getY());
            path.appendBend(path.lastBend().getX(), path.lastBend().getY());
          } else {
            Bend ph = path.getBend(number);
            pe = path.insertBend(ph.getX(), ph.getY(), ph, 1);
            path.insertBend(ph.getX(), ph.getY(), ph, 1);
          }
        }

      }

      if ((pe != null) && (this.selectNewBends)) {
        pe.setSelected(true);
      }
      // i is pe's bend index; isVertical describes the segment to the previous point and
      // adjIsVertical the one to the next, and they always differ. Example: with a horizontal
      // first segment, bend 0 has a horizontal segment before it (isVertical false) and bend 1 a
      // vertical one.
      if (pe != null) {
        int i = indexOfHandle(path, pe);
        boolean hasPrevious = i > 0;
        boolean nextToEnd = i < path.bendCount() - 1;
        boolean isVertical = firstIsHorizontal == (i % 2 == 1);
        boolean adjIsVertical = firstIsHorizontal != (i % 2 == 1);

        // The dragged bend gets kind 3, while each neighbour gets 1 for a vertical and 2 for a
        // horizontal connecting segment.
        BendEnd peb = new BendEnd(pe, new Point(pe.getX(), pe.getY()), (byte)3);

        if (hasPrevious) {
          Bend ha = path.getBend(i - 1);

          BendEnd peb2 = new BendEnd(ha, new Point(ha.getX(), ha.getY()), isVertical ? (byte)1 : (byte)2);

          segments.add(new PathSegment(peb, peb2));
        } else {
          // With no previous bend the neighbour is the source port; only the axis along which that
          // segment moves is limited, so the port stays within the source node.
          PortEnd pms = new PortEnd(PathEnds.source(path), path.getSourcePort(), getPathPoint(path, 0), isVertical ? (byte)1 : (byte)2);

          constrainBox(dragBounds, x, y, path.getSourceBox(), path.getSourcePort(), !isVertical, isVertical);
          segments.add(new PathSegment(peb, pms));
        }

        if (nextToEnd) {
          Bend hb = path.getBend(i + 1);
          BendEnd peb2 = new BendEnd(hb, new Point(hb.getX(), hb.getY()), adjIsVertical ? (byte)1 : (byte)2);

          segments.add(new PathSegment(peb, peb2));
        } else {
          // Same for the target side; path point bendCount + 1 is mapped to the target by
          // getPathPoint.
          PortEnd pms = new PortEnd(PathEnds.target(path), path.getTargetPort(), getPathPoint(path, path.bendCount() + 1), adjIsVertical ? (byte)1 : (byte)2);

          constrainBox(dragBounds, x, y, path.getTargetBox(), path.getTargetPort(), !adjIsVertical, adjIsVertical);
          segments.add(new PathSegment(peb, pms));
        }

      }

      getGraph().updateViews();

      return pe;
    }

    /**
     * Prepares dragging the segment under the pointer. The code treats i as a 1-based segment
     * number, so segment i ends at bend i-1 unless it is the last one. Depending on the position
     * and on autoBends or isCreateBendEvent, it inserts two coincident bends where the pointer
     * projects onto the segment so only part of it moves, moves the whole segment between two
     * bends, or ties the segment to a port.
     */
    protected void routeMiddleSegment(ClipBox dragBounds, EdgeRealizer path, double x, double y, Collection segments)
    {
      boolean firstIsHorizontal = simplifyPath(path);

      if (path.bendCount() == 0) {
        routeSingleSegment(dragBounds, path, x, y, segments, firstIsHorizontal);
        return;
      }

      Bend pi = null;
      Bend ni = null;
      Bend pi2 = null;

      int type = 0;

      int i = path.findSegmentIndex(x, y);
      // A result below 1 is treated as the first segment.
      i = Math.max(1, i);
      double x1 = adjustX(x);
      double y1 = adjustY(y);

      // Directions alternate from the first segment, so with a horizontal start odd segments are
      // horizontal: i = 3 gives isVertical false.
      boolean isVertical = firstIsHorizontal == (i % 2 == 0);
      type = isVertical ? 1 : 2;
      if (i >= 1) {
        // Beyond the last bend: the segment that reaches the target.
        if (i > path.bendCount()) {
          if ((this.autoBends) || (isCreateBendEvent(this.lastPressEvent))) {
            // s is the target point; both new bends sit on the last segment at the pointer's x
            // (horizontal) or y (vertical), and pi2, the bend before them, becomes the other end
            // of the dragged piece.
            Point s = getPathPoint(path, path.bendCount() + 2);
            if (!isVertical) {
              pi = path.appendBend(x1, s.y);
              type = 3;
              ni = path.appendBend(x1, s.y);
              pi2 = path.getBend(indexOfHandle(path, pi) - 1);
            }
            else {
              pi = path.appendBend(s.x, y1);
              type = 3;
              ni = path.appendBend(s.x, y1);
              pi2 = path.getBend(indexOfHandle(path, pi) - 1);
            }
          } else {
            // Without new bends the whole last segment moves, bounded so the target port stays in
            // its node.
            BendEnd peb = new BendEnd(path.lastBend(), getPathPoint(path, path.bendCount()), isVertical ? (byte)1 : (byte)2);

            PortEnd pms = new PortEnd(PathEnds.target(path), path.getTargetPort(), getPathPoint(path, path.bendCount() + 1), isVertical ? (byte)1 : (byte)2);

            constrainBox(dragBounds, x1, y1, path.getTargetBox(), path.getTargetPort(), !isVertical, isVertical);
            segments.add(new PathSegment(peb, pms));
          }
        }
        else {
          Bend ia = path.getBend(i - 1);
          // On segment 1, autoBends alone creates bends; inner segments need isCreateBendEvent.
          if ((isCreateBendEvent(this.lastPressEvent)) || ((i == 1) && (this.autoBends)))
          {
            // On the first segment the dragged piece runs from the new bend to ia, the bend ending
            // that segment, so the source side keeps its place; on later segments pi2 is looked up
            // as the bend before pi.
            if (i == 1) {
              Point s = getPathPoint(path, i);
              if (isVertical) {
                ni = path.insertBend(s.x, y1, ia, 1);
                type = 3;
                pi = path.insertBend(s.x, y1, ia, 1);
                pi2 = ia;
              }
              else {
                ni = path.insertBend(x1, s.y, ia, 1);
                type = 3;
                pi = path.insertBend(x1, s.y, ia, 1);
                pi2 = ia;
              }
            } else {
              Point s = getPathPoint(path, i);
              if (isVertical) {
                pi = path.insertBend(s.x, y1, ia, 1);
                type = 3;
                ni = path.insertBend(s.x, y1, ia, 1);
                pi2 = path.getBend(indexOfHandle(path, pi) - 1);
              }
              else {
                pi = path.insertBend(x1, s.y, ia, 1);
                type = 3;
                ni = path.insertBend(x1, s.y, ia, 1);
                pi2 = path.getBend(indexOfHandle(path, pi) - 1);
              }
            }

          }
          else if (i > 1) {
            // Without new bends an inner segment moves as a whole, between bends i-2 and i-1.
            pi = ia;
            pi2 = path.getBend(i - 2);
          } else {
            // The first segment without new bends moves as a whole, bounded so the source port
            // stays in its node.
            BendEnd peb = new BendEnd(path.firstBend(), getPathPoint(path, 1), isVertical ? (byte)1 : (byte)2);

            constrainBox(dragBounds, x1, y1, path.getSourceBox(), path.getSourcePort(), !isVertical, isVertical);
            PortEnd pms = new PortEnd(PathEnds.source(path), path.getSourcePort(), getPathPoint(path, 0), isVertical ? (byte)1 : (byte)2);

            segments.add(new PathSegment(peb, pms));
          }

        }

      }

      // pi is the dragged bend. pi2 gets the segment's own kind, while ni, present only when new
      // bends were made, gets the opposite kind because the zero-length segment between pi and ni
      // opens perpendicular to the segment.
      if (pi != null) {
        BendEnd peb = new BendEnd(pi, new Point(pi.getX(), pi.getY()), (byte)type);

        if (pi2 != null) {
          BendEnd peb2 = new BendEnd(pi2, new Point(pi2.getX(), pi2.getY()), isVertical ? (byte)1 : (byte)2);

          segments.add(new PathSegment(peb, peb2));
        }

        if (ni != null) {
          BendEnd peb2 = new BendEnd(ni, new Point(ni.getX(), ni.getY()), isVertical ? (byte)2 : (byte)1);

          segments.add(new PathSegment(peb, peb2));
        }

      }

      // Selects every bend at a pending segment end; collectEndpoints ignores port ends.
      if ((this.selectNewBends) && (!segments.isEmpty())) {
        Iterator it = collectEndpoints(segments).iterator();
        while (it.hasNext()) {
          Bend rb = (Bend)it.next();
          rb.setSelected(true);
        }

      }

      getGraph().updateViews();
    }

    /**
     * Handles a path without bends. With bend creation it adds four bends forming a detour whose
     * middle segment passes through the pointer and is the one dragged. Example: source (0,0),
     * target (100,20), press (50,10) gives bends (25,0), (25,10), (75,10), (75,20), and the
     * segment from (25,10) to (75,10) moves. Without bend creation the whole straight segment
     * moves, bounded by both end nodes; if the ends coincide nothing is added.
     */
    private void routeSingleSegment(ClipBox dragBounds, EdgeRealizer path, double x, double y, Collection segments, boolean firstIsHorizontal)
    {
      Point s = getPathPoint(path, 0);
      Point t = getPathPoint(path, 1);

      double dx = s.x - t.x;
      double dy = s.y - t.y;
      if ((this.autoBends) || (isCreateBendEvent(this.lastPressEvent)))
      {
        Bend pi2;
        Bend pi1;
        if (Math.abs(dx) > Math.abs(dy)) {
          double hx = (s.x + x) * 0.5D;
          double tx = (t.x + x) * 0.5D;

          path.appendBend(hx, s.y);
          pi1 = path.appendBend(hx, y);
          pi2 = path.appendBend(tx, y);
          path.appendBend(tx, t.y);
        } else {
          double hy = (s.y + y) * 0.5D;
          double ty = (t.y + y) * 0.5D;

          path.appendBend(s.x, hy);
          pi1 = path.appendBend(x, hy);
          pi2 = path.appendBend(x, ty);
          path.appendBend(t.x, ty);
        }

        // Both ends get the same kind, 2 when simplifyPath reported a horizontal start and 1
        // otherwise.
        BendEnd peb1 = new BendEnd(pi1, new Point(pi1.getX(), pi1.getY()), firstIsHorizontal ? (byte)2 : (byte)1);

        BendEnd peb2 = new BendEnd(pi2, new Point(pi2.getX(), pi2.getY()), firstIsHorizontal ? (byte)2 : (byte)1);

        segments.add(new PathSegment(peb1, peb2));

        if (this.selectNewBends) {
          pi1.setSelected(true);
          pi2.setSelected(true);
        }

        getGraph().updateViews();
      }
      else if (dx != 0) {
        // A horizontal segment only moves vertically, so only the Y range is limited, by source
        // and target node in turn; the vertical case below limits X.
        constrainBox(dragBounds, x, y, path.getSourceBox(), path.getSourcePort(), true, false);
        constrainBox(dragBounds, x, y, path.getTargetBox(), path.getTargetPort(), true, false);
        PortEnd pms = new PortEnd(PathEnds.source(path), path.getSourcePort(), getPathPoint(path, 0), (byte)2);

        PortEnd pms2 = new PortEnd(PathEnds.target(path), path.getTargetPort(), getPathPoint(path, 1), (byte)2);

        segments.add(new PathSegment(pms, pms2));
      } else if (dy != 0) {
        constrainBox(dragBounds, x, y, path.getSourceBox(), path.getSourcePort(), false, true);
        constrainBox(dragBounds, x, y, path.getTargetBox(), path.getTargetPort(), false, true);
        PortEnd pms = new PortEnd(PathEnds.source(path), path.getSourcePort(), getPathPoint(path, 0), (byte)1);

        PortEnd pms2 = new PortEnd(PathEnds.target(path), path.getTargetPort(), getPathPoint(path, 1), (byte)1);

        segments.add(new PathSegment(pms, pms2));
      }
    }

    /**
     * Narrows dragBounds, which is in pointer coordinates, so the port of node v stays inside v;
     * it only tightens existing limits. rowConstraint limits Y and columnAxis limits X. Example:
     * node at y 100 with height 40, port at y 110, press at y 150: the offset is 40 and the
     * pointer's Y range becomes 140 to 180, mapping onto the node's vertical extent.
     */
    private void constrainBox(ClipBox dragBounds, double x, double y, NodeRealizer v, EdgePort columnConstraint, boolean rowConstraint, boolean columnAxis)
    {
      if (rowConstraint) {
        double dx = y - columnConstraint.getY(v);
        dragBounds.setMinY(Math.max(dragBounds.getMinY(), v.getY() + dx));
        dragBounds.setMaxY(Math.min(dragBounds.getMaxY(), v.getY() + v.getHeight() + dx));
      }
      if (columnAxis) {
        double dx = x - columnConstraint.getX(v);
        dragBounds.setMinX(Math.max(dragBounds.getMinX(), v.getX() + dx));
        dragBounds.setMaxX(Math.min(dragBounds.getMaxX(), v.getX() + v.getWidth() + dx));
      }
    }

    /**
     * Returns the bends at segment ends without duplicates, so a bend shared by two segments, like
     * a dragged corner, appears once.
     */
    private Collection collectEndpoints(Collection segments)
    {
      Set res = new HashSet();
      for (Iterator it = segments.iterator(); it.hasNext(); ) {
        PathSegment pss = (PathSegment)it.next();
        if ((pss.getSecond() instanceof BendEnd)) {
          res.add(((BendEnd)pss.getSecond()).getBend());
        }
        if ((pss.getFirst() instanceof BendEnd)) {
          res.add(((BendEnd)pss.getFirst()).getBend());
        }
      }
      return res;
    }

    /**
     * Compares by identity; -1 when the bend is not on the path.
     */
    private int indexOfHandle(EdgeRealizer path, Bend pi)
    {
      for (int i = 0; i < path.bendCount(); i++) {
        if (path.getBend(i) == pi) {
          return i;
        }
      }
      return -1;
    }

    /**
     * Holding the modifier turns snapping off for this step.
     */
    public void mouseDraggedLeft(double x, double y)
    {
      this.lastX = x;
      this.lastY = y;
      updateDraggedPath(x, y, !isModifierDown(lastDragEvent));
    }

    /**
     * Moves every pending segment to follow the pointer. The pointer is clamped to dragBounds
     * first. With a visible handler the position is snapped, unless useHandler is false, and
     * clamped again because snapping can leave the box. Without one, a DragConstraint checks the
     * movable port ends and may reject or adjust the position. Segments move only when the result
     * is accepted, by the offset from the press point, so a rejected step leaves them at the last
     * accepted place.
     */
    private void updateDraggedPath(double x, double y, boolean useHandler)
    {
      boolean ok = true;

      // With nothing to drag, only stale snap feedback is removed.
      if (this.pendingSegments.isEmpty()) {
        if ((getPathHandler() != null) && (getShowHandler())) {
          getPathHandler().clearFeedback();
        }
        return;
      }

      double x1 = adjustX(x);
      double y1 = adjustY(y);

      Point2D.Double pp = new Point2D.Double(x1, y1);
      this.dragBounds.clamp(pp);
      double px = pp.x;
      double py = pp.y;

      if ((getPathHandler() != null) && (getShowHandler()))
      {
        if (useHandler) {
          Point qq = getPathHandler().snap(new Point(px, py));

          double qx = qq.x;
          double qy = qq.y;
          Point2D.Double pi = new Point2D.Double(qx, qy);
          this.dragBounds.clamp(pi);
          px = pi.x;
          py = pi.y;
        } else {
          getPathHandler().clearFeedback();
        }
      } else {
        // Offsets of the clamped pointer from the press point, handed to each movable port end.
        double d = px - this.pressPoint.x;
        double qy = py - this.pressPoint.y;

        // checks every moved segment end against the drag bounds; stops at the first violation
        DragConstraint bounds = new DragConstraint(this.pressPoint, px, py);
        check:
        for (Iterator it = this.pendingSegments.iterator(); it.hasNext(); ) {
          PathSegment pss = (PathSegment)it.next();
          byte dir = segmentOrientation(pss);
          SegmentEnd p = pss.getFirst();
          SegmentEnd q = pss.getSecond();
          Point r = null;
          Point n = null;

          if ((p instanceof PortEnd)) {
            PortEnd pos = (PortEnd)p;
            if (pos.isMovable()) {
              r = pos.getMovedPoint(d, qy);
              // adjustPoint converts the port's moved position into pointer coordinates, in which
              // dragBounds is expressed, before the containment test.
              Point r2 = adjustPoint(r, p.getPoint(), dir);
              if (!this.dragBounds.contains(r2.getX(), r2.getY())) {
                bounds.reject();
                break;
              }
            }
          }
          if ((q instanceof PortEnd)) {
            PortEnd pos = (PortEnd)q;
            if (pos.isMovable()) {
              n = pos.getMovedPoint(d, qy);
              Point q2 = adjustPoint(n, q.getPoint(), dir);
              if (!this.dragBounds.contains(q2.getX(), q2.getY())) {
                bounds.reject();
                break;
              }
            }
          }
          // When both ends are movable ports they must stay level (dir 0) or aligned (dir 1)
          // within isSameCoordinate, and the constrained coordinate gets their average
          // displacement. Example: displacements 4.96 and 5.04 at zoom 1 differ by 0.08, within
          // 0.1, and give 5.0.
          if (r != null) {
            if (n != null) {
              Point first;
              Point second;
              switch (dir) {
              case 0:
                if (!isSameCoordinate(r.getY(), n.getY())) {
                  bounds.reject();
                  break check;
                }

                first = p.getPoint();
                second = q.getPoint();
                bounds.constrainedY.set((r.getY() - first.getY() + n.getY() - second.getY()) * 0.5D);
                if (!bounds.isValid()) break check;
                break;
              case 1:
                if (!isSameCoordinate(r.getX(), n.getX())) {
                  bounds.reject();
                  break check;
                }

                first = p.getPoint();
                second = q.getPoint();
                bounds.constrainedX.set((r.getX() - first.getX() + n.getX() - second.getX()) * 0.5D);
                if (!bounds.isValid()) break check;
                break;
              default:
                break;
              }

            } else {
              // A single movable port end passes its displacement and the segment orientation to
              // the constraint.
              double x2 = p.getPoint().getX();
              double y2 = p.getPoint().getY();
              bounds.apply(r.getX() - x2, r.getY() - y2, dir);
              if (!bounds.isValid()) break;  }
          }
          else if (n != null) {
            double x2 = q.getPoint().getX();
            double y2 = q.getPoint().getY();
            bounds.apply(n.getX() - x2, n.getY() - y2, dir);
            if (!bounds.isValid())
            {
              break;
            }
          }
        }
        ok = bounds.isValid();
        px = bounds.constrainedX.get();
        py = bounds.constrainedY.get();
      }
      if (ok) {
        moveSegments(px - this.pressPoint.x, py - this.pressPoint.y, this.pendingSegments);

        getGraph().updateViews();
      }
    }

    /**
     * Shifts a moved port position along the moving axis by the press point minus the port's
     * original position, so it can be compared with dragBounds. Example, dir 0: port at y 110
     * moved to 120 with press y 150 gives y 160. Other directions return the point unchanged.
     */
    private Point adjustPoint(Point pqn, Point pn, byte dir) {
      switch (dir) {
      case 0:
        return new Point(pqn.getX(), pqn.getY() + this.pressPoint.y - pn.getY());
      case 1:
        return new Point(pqn.getX() + this.pressPoint.x - pn.getX(), pqn.getY());
      }
      return pqn;
    }

    /**
     * Tolerance is 0.1 divided by the zoom when zoomed in and 0.1 otherwise. Example: zoom 4
     * allows 0.025 world units, zoom 0.5 allows 0.1.
     */
    private boolean isSameCoordinate(double a, double b) {
      return Math.abs(a - b) * Math.max(1.0D, this.view.getZoom()) <= 0.1D;
    }

    /**
     * Returns 1 for a vertical segment, 0 for a horizontal one and -1 when the ends share neither
     * axis. A zero-length segment is classified by whether its ends' vertical keys, then
     * horizontal keys, differ.
     */
    private static byte segmentOrientation(PathSegment pss) {
      SegmentEnd p = pss.getFirst();
      SegmentEnd q = pss.getSecond();
      double dx = p.getPoint().x - q.getPoint().x;
      double dy = p.getPoint().y - q.getPoint().y;
      if ((dx == 0.0D) && ((dy != 0.0D) || (p.getVerticalKey() != q.getVerticalKey()))) {
        return 1;
      }
      if ((dy == 0.0D) && ((dx != 0.0D) || (p.getHorizontalKey() != q.getHorizontalKey()))) {
        return 0;
      }
      return -1;
    }

    /**
     * All segments get the same total offset from the press point.
     */
    private void moveSegments(double dx, double dy, List pendingSegments) {
      for (int i = 0; i < pendingSegments.size(); i++) {
        PathSegment pss = (PathSegment)pendingSegments.get(i);
        pss.move(dx, dy);
      }
    }

    /**
     * Finishes an edit: the last update uses the release position, each distinct bend at a segment
     * end is reported through onBendMoved with its final position, coincident bends are removed by
     * cleanupPath and, with deleteEmptyPaths, bends inside end nodes are folded into the end
     * points. cancelEditing and the right button use this same sequence.
     */
    public void mouseReleasedLeft(double x, double y)
    {
      super.mouseReleasedLeft(x, y);
      updateDraggedPath(x, y, !isModifierDown(lastReleaseEvent));

      if ((getPathHandler() != null) && (getShowHandler())) {
        getPathHandler().deactivate();
      }

      Iterator it = collectEndpoints(this.pendingSegments).iterator();
      while (it.hasNext()) {
        Bend rb = (Bend)it.next();
        onBendMoved(rb, rb.getX(), rb.getY());
      }
      if (this.editedPath != null) {
        cleanupPath(this.editedPath);
        if (this.deleteEmptyPaths) {
          removeBendsInsideNodes(this.editedPath);
        }
        this.editedPath = null;
      }
      this.pendingSegments.clear();
      setEditing(false);
      reactivateParent();
    }

    public void mouseReleasedRight(double x, double y) {
      mouseReleasedLeft(x, y);
    }

    /**
     * Maps path point indices: below 1 the source point, above bendCount the target point,
     * otherwise bend i-1. Example with two bends: 0 is the source, 1 and 2 the bends, 3 or more
     * the target.
     */
    private static Point getPathPoint(EdgeRealizer path, int i) {
      ViewGraph graph = (ViewGraph)path.getEdge().getGraph();
      if (i < 1) {
        return graph.getSourcePoint(path.getEdge());
      }
      if (i > path.bendCount()) {
        return graph.getTargetPoint(path.getEdge());
      }
      Bend pi = path.getBend(i - 1);
      return new Point(pi.getX(), pi.getY());
    }

    // Makes the path orthogonal; returns whether its first segment runs horizontally.
    public static boolean simplifyPath(EdgeRealizer path)
    {
      // Paths with a minimum bend count or without an edge in a graph are left unchanged and
      // reported as not horizontal.
      if ((path.getMinBendCount() > 0) || (path.getEdge() == null) || (path.getEdge().getGraph() == null))
      {
        return false;
      }

      sanitizePath(path);

      // count is the number of path points, bends plus source and target, after duplicates are
      // removed.
      int count = removeRedundantBends(path, path.bendCount() + 2);

      // Self-loops get fixed shapes. Without bends, ends that differ on both axes get one corner
      // bend at (source x, target y), starting vertically. With one bend, it moves to the corner
      // along its larger offset and a second bend is appended. Example: source (0,0), bend
      // (10,50), target (30,0) becomes (0,50) and (30,50), starting vertically.
      if (path.getEdge().isSelfLoop())
      {
        Point s;
        Point t;
        if (count == 2) {
          s = getPathPoint(path, 0);
          t = getPathPoint(path, 1);
          if (samePoint(s, t))
            return true;
          if (s.x == t.x)
            return false;
          if (s.y == t.y) {
            return true;
          }
          path.addBend(s.x, t.y);
          return false;
        }

        if (count == 3) {
          s = getPathPoint(path, 0);
          t = getPathPoint(path, 1);
          Point u = getPathPoint(path, 2);

          double dx = t.x - s.x;
          double dy = t.y - s.y;
          if (Math.abs(dx) < Math.abs(dy)) {
            path.getBend(0).setLocation(s.x, t.y);

            path.appendBend(u.x, t.y);
            return false;
          }
          path.getBend(0).setLocation(t.x, s.y);

          path.appendBend(t.x, u.y);
          return true;
        }
      }

      // End segments shorter than 3 units are removed by dropping bends next to the target, then
      // next to the source, until they reach 3 units or no bend is left.
      if (count > 2) {
        Point q = getPathPoint(path, count - 1);
        double lengthSqr = Point.distance(getPathPoint(path, count - 2), q);
        while ((lengthSqr < 3.0D) && (count > 2)) {
          path.removeBend(path.lastBend());
          count--;
          lengthSqr = Point.distance(getPathPoint(path, count - 2), q);
        }
      }

      if (count > 2) {
        Point p = getPathPoint(path, 0);
        double lengthSqr = Point.distance(getPathPoint(path, 1), p);
        while ((lengthSqr < 3.0D) && (count > 2)) {
          path.removeBend(path.firstBend());
          count--;
          lengthSqr = Point.distance(getPathPoint(path, 1), p);
        }
      }

      // The first segment's direction is the axis of its larger offset; equal offsets count as
      // horizontal. This decides the result unless the path is rebuilt below.
      Point p = getPathPoint(path, 0);
      Point q = getPathPoint(path, 1);
      Vector2D delta = new Vector2D(q, p);
      boolean isVertical = Math.abs(delta.getDy()) > Math.abs(delta.getDx());
      boolean startsHorizontal = !isVertical;

      // The first bend moves onto the axis through the source so the first segment is exactly
      // horizontal or vertical.
      if (count > 2) {
        Bend pi = path.firstBend();
        if (isVertical)
          pi.setLocation(p.x, pi.getY());
        else {
          pi.setLocation(pi.getX(), p.y);
        }
        p = new Point(pi.getX(), pi.getY());
        isVertical = !isVertical;
      }
      // Walks the remaining bends expecting directions to alternate. A bend whose segment stays on
      // the previous segment's axis makes the previous bend redundant, and that bend is removed. A
      // segment whose larger offset lies on the wrong axis gets a corner bend inserted. The bend
      // is then snapped to share the right coordinate with the previous point.
      int i = 1;
      for (; i < path.bendCount(); i++) {
        Bend pi = path.getBend(i);
        Point r = new Point(pi.getX(), pi.getY());
        delta = new Vector2D(r, p);

        if (((delta.getDy() == 0.0D) && (isVertical)) || ((delta.getDx() == 0.0D) && (!isVertical)))
        {
          path.removeBend(path.getBend(i - 1));
          p = r;
          count--;
          i--;
        }
        else {
          boolean deltaIsVertical = Math.abs(delta.getDy()) > Math.abs(delta.getDx());

          if (deltaIsVertical != isVertical) {
            Bend pi2 = path.insertBend(0.0D, 0.0D, pi, 1);
            i++;
            count++;

            if (isVertical)
              pi2.setLocation(p.x, pi.getY());
            else {
              pi2.setLocation(pi.getX(), p.y);
            }
            p = new Point(pi.getX(), pi.getY());
            isVertical = !isVertical;
          }

          if (isVertical)
            pi.setLocation(p.x, pi.getY());
          else {
            pi.setLocation(pi.getX(), p.y);
          }
          p = new Point(pi.getX(), pi.getY());
          isVertical = !isVertical;
        }
      }

      // If the last segment continues the axis of the one before it, the last bend is removed;
      // with a single bend whose source and target lie on the same side of it, a duplicate bend is
      // appended and the method returns instead. For collinear points the dot product is positive
      // exactly in that same-side case.
      p = getPathPoint(path, count - 2);
      q = getPathPoint(path, count - 1);
      delta = new Vector2D(q, p);
      if (((delta.getDy() == 0.0D) && (isVertical)) || ((delta.getDx() == 0.0D) && (!isVertical) && (count > 2)))
      {
        if (count == 3) {
          Point o = getPathPoint(path, count - 3);
          Vector2D delta2 = new Vector2D(o, p);
          if (delta2.getDx() * delta.getDx() + delta2.getDy() * delta.getDy() > 0.0D) {
            path.appendBend(p.getX(), p.getY());
            count++;
            isVertical = !isVertical;
            return startsHorizontal;
          }
        }
        path.removeBend(path.lastBend());
        count--;
        p = getPathPoint(path, count - 2);
        delta = new Vector2D(q, p);
      }

      // Trailing segments shorter than 3 units are dropped one bend at a time, flipping the
      // expected direction each time.
      double norm = delta.length();
      while ((norm < 3.0D) && (path.bendCount() > 0)) {
        path.removeBend(path.lastBend());
        count--;
        p = getPathPoint(path, count - 2);
        q = getPathPoint(path, count - 1);
        delta = new Vector2D(q, p);
        norm = delta.length();
        isVertical = !isVertical;
      }

      // With no bends left, a diagonal is replaced by a Z through the midpoint along the larger
      // axis. Example: (0,0) to (100,20) gets bends (50,0) and (50,20) and returns true.
      if (path.bendCount() == 0) {
        if ((p.x == q.x) || (p.y == q.y))
          return startsHorizontal;
        if (Math.abs(delta.getDx()) < Math.abs(delta.getDy())) {
          double y = (p.y + q.y) * 0.5D;
          path.appendBend(p.x, y);
          path.appendBend(q.x, y);
          count++;
          return false;
        }
        double w = (p.x + q.x) * 0.5D;
        path.appendBend(w, p.y);
        path.appendBend(w, q.y);
        count++;
        return true;
      }if ((delta.getDy() == 0.0D) || (delta.getDx() == 0.0D))
        return startsHorizontal;
      // The last bend takes the target's x and keeps its own y when the last segment should be
      // vertical, and the reverse otherwise, so the final segment reaches the target on one axis.
      if (isVertical) {
        path.lastBend().setLocation(q.getX(), p.y);
      }
      else {
        path.lastBend().setLocation(p.x, q.getY());
      }
      return startsHorizontal;
    }

    // Resets invalid (NaN) end points to the origin and drops invalid bends.
    private static void sanitizePath(EdgeRealizer path)
    {
      Point p = path.getSourcePoint();
      if ((Double.isNaN(p.getX())) || (Double.isNaN(p.getY()))) {
        path.setSourcePoint(Point.ORIGIN);
      }

      if (path.bendCount() > 0) {
        BendCursor cii = path.bends();
        while (cii.ok()) {
          Bend pi = cii.bend();

          // Only NaN is tested; infinite coordinates pass unchanged.
          if ((Double.isNaN(pi.getX())) || (Double.isNaN(pi.getY())))
            path.removeBend(pi);
          cii.next();
        }
      }

      p = path.getTargetPoint();
      if ((Double.isNaN(p.getX())) || (Double.isNaN(p.getY())))
        path.setTargetPoint(Point.ORIGIN);
    }

    /**
     * count is the number of path points the caller assumes, bends plus two; the reduced count is
     * returned. Each bend equal to the point before it is removed, then a last bend equal to the
     * target. Equality is exact. Example: source (0,0), bends (0,0) and (5,0), target (5,0), count
     * 4: the first bend goes in the loop, the second in the end check, and 2 is returned.
     */
    public static int removeRedundantBends(EdgeRealizer path, int count)
    {
      if ((path.getMinBendCount() > 0) || (path.getEdge() == null) || (path.getEdge().getGraph() == null))
      {
        return count;
      }

      for (int i = 1; i < count - 1; i++) {
        if (samePoint(getPathPoint(path, i), getPathPoint(path, i - 1))) {
          path.removeBend(path.getBend(i - 1));
          count--;
          // Steps back so the bend that moved into this index is compared too.
          i--;
        }
      }
      if (count > 2) {
        if (samePoint(getPathPoint(path, count - 1), getPathPoint(path, count - 2)))
        {
          path.removeBend(path.getBend(count - 3));
          count--;
        }
      }
      return count;
    }

    /**
     * Hook called by mouseReleasedLeft once for each distinct bend at a pending segment end, with
     * that bend's final coordinates; does nothing here.
     */
    protected void onBendMoved(Bend rb, double newX, double newY)
    {
    }

    // Removes bends that coincide with a neighbouring path point.
    protected void cleanupPath(EdgeRealizer path)
    {
      if ((path.getMinBendCount() > 0) || (path.getEdge() == null) || (path.getEdge().getGraph() == null))
      {
        return;
      }

      // Bends lying on the source or target point are removed one by one from each end.
      while ((path.bendCount() > 0) && (samePoint(getPathPoint(path, 0), getPathPoint(path, 1))))
      {
        path.removeBend(path.firstBend());
      }

      while ((path.bendCount() > 0) && (samePoint(getPathPoint(path, path.bendCount()), getPathPoint(path, path.bendCount() + 1))))
      {
        path.removeBend(path.lastBend());
      }

      // Two consecutive coincident inner bends are removed together, so a helper pair that was
      // never pulled apart disappears without leaving a bend in a straight run.
      for (int i = 1; i < path.bendCount(); i++)
        if (samePoint(getPathPoint(path, i), getPathPoint(path, i + 1))) {
          path.removeBend(path.getBend(i));
          path.removeBend(path.getBend(i - 1));
          i--;
        }
    }

    /**
     * Applies removeBendsInsideNodes to the path of each given edge.
     */
    public static void cleanupEdges(ViewGraph graph, Collection edges)
    {
      for (Iterator it = edges.iterator(); it.hasNext(); ) {
        Edge e = (Edge)it.next();
        removeBendsInsideNodes(graph.getPath(e));
      }
    }

    // Moves the path's end points onto bends that lie inside the source or target node and removes those bends.
    static void removeBendsInsideNodes(EdgeRealizer path) {
      ViewGraph graph = path.getGraph();
      if ((path.bendCount() <= 0) || (path.getEdge() == null) || (path.getEdge().getGraph() == null))
      {
        return;
      }

      Edge e = path.getEdge();
      NodeRealizer box = path.getSourceBox();
      // Bends are removed only down to getMinBendCount, and the loop stops if removeBend returns
      // null so a bend that cannot be removed does not repeat forever. The end point is moved to
      // the bend's location before the bend is removed.
      while ((path.bendCount() > path.getMinBendCount()) && (box.contains(path.firstBend().getX(), path.firstBend().getY())))
      {
        graph.setSourcePoint(e, path.firstBend().getLocation());
        if (path.removeBend(path.firstBend()) == null) {
          break;
        }
      }
      box = path.getTargetBox();

      while ((path.bendCount() > path.getMinBendCount()) && (box.contains(path.lastBend().getX(), path.lastBend().getY())))
      {
        graph.setTargetPoint(e, path.lastBend().getLocation());
        if (null == path.removeBend(path.lastBend()))
          break;
      }
    }

    /**
     * Exact comparison through Double.compare: NaN matches NaN, while 0.0 and -0.0 differ.
     */
    private static boolean samePoint(Point s, Point t) {
      return (s == t) || ((Double.compare(s.getX(), t.getX()) == 0) && (Double.compare(s.getY(), t.getY()) == 0));
    }

    // Accessors used by the listeners and snap candidates of this mode.
    static GraphListener getEditListener(OrthogonalEditMode mode) {
      return mode.editListener;
    }

    /**
     * Returns the listener it stores.
     */
    static GraphListener setEditListener(OrthogonalEditMode mode, GraphListener listener) {
      mode.editListener = listener;
      return listener;
    }

    static ClipBox getDragBounds(OrthogonalEditMode mode) {
      return mode.dragBounds;
    }

    static EdgeRealizer getEditedPath(OrthogonalEditMode mode) {
      return mode.editedPath;
    }

    static void abortEditing(OrthogonalEditMode mode) {
      mode.abortEditing();
    }

    static Point getPressPoint(OrthogonalEditMode mode) {
      return mode.pressPoint;
    }
}
