package app.graph.edit;

import app.graph.Node2;

/** Decides which nodes a delete edit may remove. */
public interface RemovalFilter {
  boolean acceptRemoval(Node2 node);
}
