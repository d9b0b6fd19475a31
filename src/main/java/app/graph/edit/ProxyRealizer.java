/*
 * Hands a node's box, hit test and painting to whichever of its realizers is active. The active
 * realizer can be swapped at run time. Only the active realizer's box is read or written, so a
 * realizer that is not active keeps its last box until it is active again. The expanded flag is
 * separate state. It is set only through setExpanded or setAutoSize, and every switch of realizer
 * clears it.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A node realizer that shows one of several realizers (e.g. 0: open group, 1: closed folder). The
 * active one holds the box and paints; each keeps its own box, and switching clears the expanded flag.
 */
public class ProxyRealizer extends NodeRealizer {
  private final NodeRealizer[] realizers;
  private NodeRealizer active;
  private boolean expanded;

  public ProxyRealizer(NodeRealizer... realizers) {
    this.realizers = realizers;
    // Needs at least one realizer: with an empty array, reading index 0 throws.
    this.active = realizers[0];
  }

  public NodeRealizer getBoundsAt(int index) {
    return realizers[index];
  }

  /**
   * The new realizer is not resized to the old one's box, so the node takes on that realizer's own
   * box. boundsChanged then reports the change.
   */
  public void setActiveBounds(NodeRealizer realizer) {
    active = realizer;
    expanded = false;
    boundsChanged();
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  // the names MoveSelectionAction uses

  public NodeRealizer getModel(int index) {
    return getBoundsAt(index);
  }

  public void setModel(NodeRealizer realizer) {
    setActiveBounds(realizer);
  }

  public boolean isAutoSize() {
    return isExpanded();
  }

  public void setAutoSize(boolean autoSize) {
    setExpanded(autoSize);
  }

  // the box is the active realizer's

  public double getX() {
    return active.getX();
  }

  public double getY() {
    return active.getY();
  }

  public double getWidth() {
    return active.getWidth();
  }

  public double getHeight() {
    return active.getHeight();
  }

  public double getCenterX() {
    return active.getCenterX();
  }

  public double getCenterY() {
    return active.getCenterY();
  }

  /**
   * Each setter moves the active realizer's box and then calls boundsChanged. The getters only
   * read.
   */
  public void setLocation(double x, double y) {
    active.setLocation(x, y);
    boundsChanged();
  }

  public void setSize(double width, double height) {
    active.setSize(width, height);
    boundsChanged();
  }

  public void setFrame(double x, double y, double width, double height) {
    active.setFrame(x, y, width, height);
    boundsChanged();
  }

  public Rectangle2D.Double getBounds() {
    return active.getBounds();
  }

  public void calcBounds(Rectangle2D r) {
    active.calcBounds(r);
  }

  public boolean contains(double px, double py) {
    return active.contains(px, py);
  }

  public void paint(Graphics2D g) {
    active.paint(g);
  }

  public void paintSloppy(Graphics2D g) {
    active.paintSloppy(g);
  }
}
