package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/** A panel that lists items for a context object; its list is filled by a ListInitializer. */
public class DisplayPanel {
  public final List items = new ArrayList();
  private final Object context;

  public DisplayPanel(Object context) {
    this.context = context;
  }

  /** Fills the item list. */
  public void initialize() { new ListInitializer(this).execute(); }

  static Object getContext(DisplayPanel panel) { return panel.context; }
}
