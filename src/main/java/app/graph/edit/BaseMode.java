package app.graph.edit;

import java.awt.event.MouseEvent;

/** An edit mode of a ViewModel; the view hands it its mouse events in world coordinates. */
public abstract class BaseMode {
  /** The view this mode is active in, or null. */
  protected ViewModel routeTracker;

  public void activate(ViewModel view) {
    routeTracker = view;
  }

  public void deactivate() {
    routeTracker = null;
  }

  /** A mouse event of the view at the world point (x, y). */
  public void mouseEvent(MouseEvent e, double x, double y) {
  }
}
