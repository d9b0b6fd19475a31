/*
 * Keeps one bend point of an edge realizer: its position, a selection flag and a square hit area.
 * setLocation calls markDirty on the owner, if there is one; a bend with no owner reports no edge.
 */
package app.graph.edit;

import app.graph.Edge;
import app.graph.geom.Point;

/** A bend of an edge realizer. */
public class Bend {
  private final EdgeRealizer owner;
  private double x;
  private double y;
  private boolean selected;

  public Bend(EdgeRealizer owner, double x, double y) {
    this.owner = owner;
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public Point getLocation() {
    return new Point(x, y);
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
    if (owner != null) owner.markDirty();
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isAnchored() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public EdgeRealizer getRealizer() {
    return owner;
  }

  public Edge getEdge() {
    return owner == null ? null : owner.getEdge();
  }

  /**
   * Counts points up to 3 away on each axis, border included: a bend at (10, 10) takes (13, 7) but
   * not (13.5, 10).
   */
  public boolean contains(double px, double py) {
    return Math.abs(px - x) <= 3 && Math.abs(py - y) <= 3;
  }
}
