package o.n;

import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * The child nodes of a group.
 */
public class U extends NodeList {
  public U() {
  }

  public U(NodeCursor children) {
    super(children);
  }
}
