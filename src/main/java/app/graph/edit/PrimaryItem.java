package app.graph.edit;

/** The first item of a display panel. */
final class PrimaryItem {
  final DisplayPanel panel;

  PrimaryItem(DisplayPanel panel) {
    this.panel = panel;
  }
}
