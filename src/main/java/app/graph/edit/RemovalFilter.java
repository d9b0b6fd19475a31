package app.graph.edit;

import app.graph.Node;

/** Decides which nodes a delete edit may remove. */
public interface RemovalFilter {
  boolean acceptRemoval(Node node);
}
