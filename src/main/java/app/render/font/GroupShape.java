package app.render.font;

import app.graph.edit.LabelBounds;

/** The node realizer of a group node. */
public class GroupShape extends LabelBounds {
  public GroupShape() {
  }

  public GroupShape(GroupShape source) {
    super(source);
  }

  public LabelBounds createCopy() {
    return new GroupShape(this);
  }
}
