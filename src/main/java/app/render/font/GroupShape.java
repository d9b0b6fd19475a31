package app.render.font;

import app.graph.edit.NodeRealizer;

/** The node realizer of a group node. */
public class GroupShape extends NodeRealizer {
  public GroupShape() {
  }

  public GroupShape(GroupShape source) {
    super(source);
  }

  public NodeRealizer createCopy() {
    return new GroupShape(this);
  }
}
