package app.graph.edit;

/** Edge context hook: told when an edge has been copied from another. */
public interface CopyListener {
  void onCopy(GraphEdge edge);
}
