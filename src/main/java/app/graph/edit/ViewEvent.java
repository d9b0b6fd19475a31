package app.graph.edit;

import java.util.EventObject;

/** An input event of a view; its source is the view. */
public class ViewEvent extends EventObject {
  public ViewEvent(Object source) {
    super(source);
  }
}
