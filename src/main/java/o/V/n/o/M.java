package o.V.n.o;

import o.V.n.write.WriteEvent;

/**
 * Listens to the writer. It is told after the start tag of each node and edge, so it may add
 * attributes.
 */
public interface M {
  void markFolderType(WriteEvent event);
}
