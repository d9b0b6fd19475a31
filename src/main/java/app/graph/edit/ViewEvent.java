package app.graph.edit;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/** A mouse event of a view, with its point in world coordinates; the source is the view. */
public class ViewEvent extends EventObject {
  private final MouseEvent mouseEvent;
  private final double x;
  private final double y;

  public ViewEvent(ViewModel view, MouseEvent mouseEvent, double x, double y) {
    super(view);
    this.mouseEvent = mouseEvent;
    this.x = x;
    this.y = y;
  }

  public MouseEvent getMouseEvent() {
    return mouseEvent;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
