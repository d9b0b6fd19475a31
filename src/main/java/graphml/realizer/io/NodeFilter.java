package graphml.realizer.io;

import org.w3c.dom.Node;

/** Callback of a DOM walk. */
interface NodeFilter {
  /** Returns false to stop the walk. */
  boolean accept(Node node);
}
