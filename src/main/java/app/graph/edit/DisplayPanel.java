package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/** A panel that lists items for a context object; its list is filled by a ListInitializer. */
class DisplayPanel {
  final List items = new ArrayList();
  private final Object context;

  DisplayPanel(Object context) {
    this.context = context;
  }

  /** Fills the item list. */
  void initialize() { new ListInitializer(this).execute(); }

  static Object getContext(DisplayPanel panel) { return panel.context; }
}
