package app.graph.edit;

import java.awt.Graphics2D;

/**
 * A node realizer that shows one of two realizers (0: the group view, 1: the folder view) in its
 * own box. Switching makes the node expanded when realizer 0 becomes active.
 */
public class LabelAdjustable extends LabelBounds {
  private final LabelBounds[] realizers;
  private LabelBounds active;
  private boolean expanded;

  public LabelAdjustable(LabelBounds group, LabelBounds folder) {
    realizers = new LabelBounds[] {group, folder};
    setActiveBounds(group);
  }

  public LabelBounds createCopy() {
    LabelAdjustable copy = new LabelAdjustable(realizers[0].createCopy(), realizers[1].createCopy());
    copy.setActiveBounds(copy.realizers[active == realizers[0] ? 0 : 1]);
    return copy;
  }

  public LabelBounds getBoundsAt(int i) {
    return realizers[i];
  }

  public LabelBounds getModel(int i) {
    return getBoundsAt(i);
  }

  public LabelBounds getActiveBounds() {
    return active;
  }

  /** Shows r (one of the two realizers), centred where the node is. */
  public void setActiveBounds(LabelBounds r) {
    if (active != null) r.setCenter(getCenterX(), getCenterY());
    active = r;
    expanded = r == realizers[0];
    setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  public void setModel(LabelBounds r) {
    setActiveBounds(r);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  public boolean isAutoSize() {
    return isExpanded();
  }

  public void setAutoSize(boolean on) {
    setExpanded(on);
  }

  void boundsChanged() {
    if (active != null) active.setFrame(x, y, width, height);
    super.boundsChanged();
  }

  public void paint(Graphics2D g) {
    active.setSelected(isSelected());
    active.paint(g);
  }

  public void paintSloppy(Graphics2D g) {
    active.paintSloppy(g);
  }
}
