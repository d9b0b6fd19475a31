package app.graph.edit;

import java.awt.event.MouseEvent;

/** An edit mode of a ViewModel; the view hands it its mouse events in world coordinates. */
public abstract class BaseMode {
  /** The view this mode is active in, or null. */
  protected ViewModel view;
  protected MouseEvent lastPressEvent;
  protected MouseEvent lastDragEvent;
  protected MouseEvent lastReleaseEvent;
  private BaseMode parent;
  private boolean editing;

  /** The mode the view returns to in {@link #reactivateParent}. */
  public void setParent(BaseMode parent) {
    this.parent = parent;
  }

  public ViewGraph getGraph() {
    return view.getDocument();
  }

  protected HitResult getHitInfo(double x, double y) {
    return new HitTester(view).hitTest(x, y, TraversalMode.FLAG_ALL, false);
  }

  public boolean isEditing() {
    return editing;
  }

  protected void setEditing(boolean editing) {
    this.editing = editing;
  }

  /** Hands the view back to the parent mode, if there is one. */
  public void reactivateParent() {
    if (parent != null && view != null && view.getMode() == this) {
      view.setMode(parent);
    }
  }

  /** Snaps an x coordinate to the view's grid when grid mode is on. */
  protected double adjustX(double x) {
    return LayoutSnap.snapToGrid(view, x);
  }

  protected double adjustY(double y) {
    return LayoutSnap.snapToGridY(view, y);
  }

  /** Shift held with the press asks for new bends. */
  protected boolean isCreateBendEvent(MouseEvent e) {
    return e != null && e.isShiftDown();
  }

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

  public void activate(ViewModel view) {
    this.view = view;
  }

  public void deactivate() {
    view = null;
  }

  /** A mouse event of the view at the world point (x, y): handed to the left/right button hooks. */
  public void mouseEvent(MouseEvent e, double x, double y) {
    switch (e.getID()) {
    case MouseEvent.MOUSE_PRESSED:
      lastPressEvent = e;
      if (e.getButton() == MouseEvent.BUTTON1) mousePressedLeft(x, y);
      break;
    case MouseEvent.MOUSE_DRAGGED:
      lastDragEvent = e;
      if ((e.getModifiersEx() & MouseEvent.BUTTON1_DOWN_MASK) != 0) mouseDraggedLeft(x, y);
      break;
    case MouseEvent.MOUSE_RELEASED:
      lastReleaseEvent = e;
      if (e.getButton() == MouseEvent.BUTTON1) mouseReleasedLeft(x, y);
      else if (e.getButton() == MouseEvent.BUTTON3) mouseReleasedRight(x, y);
      break;
    default:
      break;
    }
  }
}
