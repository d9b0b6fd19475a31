package app.graph.edit;

/** The item of a display panel that shows its context. */
final class ContextItem {
  final DisplayPanel panel;
  final Object context;

  ContextItem(DisplayPanel panel, Object context) {
    this.panel = panel;
    this.context = context;
  }
}
