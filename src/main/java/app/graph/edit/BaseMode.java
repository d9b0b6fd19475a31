package app.graph.edit;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A view mode: the view hands it its mouse events, which it passes on in world coordinates to the
 * left/right button hooks. When its work is done it gives the view back to its parent mode.
 */
public abstract class BaseMode implements MouseListener, MouseMotionListener {
  /** The view this mode runs in, set by {@link ViewModel#setMode}. */
  protected ViewModel routeTracker;
  protected MouseEvent lastPressEvent;
  protected MouseEvent lastDragEvent;
  protected MouseEvent lastReleaseEvent;
  private BaseMode parent;
  private boolean editing;

  /** The mode the view returns to in {@link #reactivateParent}. */
  public void setParent(BaseMode parent) { this.parent = parent; }

  void activate(ViewModel view) { this.routeTracker = view; }

  public BoundedShape getGraph() { return routeTracker.getDocument(); }

  protected HitResult getHitInfo(double x, double y) {
    return new HitTester(routeTracker).hitTest(x, y, TraversalMode.FLAG_ALL, false);
  }

  public boolean isEditing() { return editing; }

  protected void setEditing(boolean editing) { this.editing = editing; }

  /** Hands the view back to the parent mode, if there is one. */
  public void reactivateParent() {
    if (parent != null && routeTracker != null && routeTracker.getMode() == this) {
      routeTracker.setMode(parent);
    }
  }

  /** Snaps an x coordinate to the view's grid when grid mode is on. */
  protected double adjustX(double x) { return LayoutSnap.snapToGrid(routeTracker, x); }

  protected double adjustY(double y) { return LayoutSnap.snapToGridY(routeTracker, y); }

  /** Shift held with the press asks for new bends. */
  protected boolean isCreateBendEvent(MouseEvent e) { return e != null && e.isShiftDown(); }

  public void cancelEditing() {
  }

  public void mousePressedLeft(double x, double y) {
  }

  public void mouseDraggedLeft(double x, double y) {
  }

  public void mouseReleasedLeft(double x, double y) {
  }

  public void mouseReleasedRight(double x, double y) {
  }

  public void mousePressed(MouseEvent e) {
    lastPressEvent = e;
    if (e.getButton() == MouseEvent.BUTTON1) {
      mousePressedLeft(routeTracker.toWorldX(e.getX()), routeTracker.toWorldY(e.getY()));
    }
  }

  public void mouseDragged(MouseEvent e) {
    lastDragEvent = e;
    if ((e.getModifiersEx() & MouseEvent.BUTTON1_DOWN_MASK) != 0) {
      mouseDraggedLeft(routeTracker.toWorldX(e.getX()), routeTracker.toWorldY(e.getY()));
    }
  }

  public void mouseReleased(MouseEvent e) {
    lastReleaseEvent = e;
    double x = routeTracker.toWorldX(e.getX());
    double y = routeTracker.toWorldY(e.getY());
    if (e.getButton() == MouseEvent.BUTTON1) {
      mouseReleasedLeft(x, y);
    } else if (e.getButton() == MouseEvent.BUTTON3) {
      mouseReleasedRight(x, y);
    }
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseMoved(MouseEvent e) {
  }
}
