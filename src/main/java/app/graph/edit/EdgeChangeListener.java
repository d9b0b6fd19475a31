package app.graph.edit;

/** Edge context hook: told when an edge changed. */
public interface EdgeChangeListener {
  void changed(GraphEdge edge);
}
