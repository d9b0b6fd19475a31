package app.graph.edit;

/** Edge context hook: told when an edge has been copied from another. */
public interface Labeler {
  void onCopy(GraphEdge edge);
}
