package app.graph;

/**
 * The child nodes of a group.
 */
public class ChildNodeList extends NodeList {
  public ChildNodeList() {
  }

  public ChildNodeList(NodeCursor children) {
    super(children);
  }
}
