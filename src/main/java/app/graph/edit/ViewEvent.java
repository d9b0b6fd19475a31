package app.graph.edit;

import java.util.EventObject;

/** An event of a view; the source is the view. */
public class ViewEvent extends EventObject {
  public ViewEvent(ViewModel view) {
    super(view);
  }
}
