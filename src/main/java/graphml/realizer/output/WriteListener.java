package graphml.realizer.output;

/**
 * Listens to the writer. It is told after the start tag of each node and edge, so it may add
 * attributes.
 */
public interface WriteListener {
  void markFolderType(WriteEvent event);
}
