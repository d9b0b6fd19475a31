package app.graph.edit;

/** Edge context hook: told when an edge changed. */
public interface Painter {
  void changed(GraphEdge edge);
}
