package app.graph.edit;

/** Keeps the views of graphs up to date with their changes. */
public class ViewManager {
  /** Registers a listener that updates the graph's views when it changes. */
  public void manage(ViewGraph graph) { graph.addGraphListener(new EventForwarder(this, graph)); }
}
