package app.graph.edit;

/** A port of a node: an offset from the centre of its node realizer. */
public class EdgeHit {
  private final LabelBounds owner;
  private final double offsetX;
  private final double offsetY;
  private boolean selected;

  public EdgeHit(LabelBounds owner, double offsetX, double offsetY) {
    this.owner = owner;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public boolean isValid() {
    return owner != null;
  }

  public boolean contains(double x, double y) {
    return isValid() && Math.abs(x - owner.getCenterX() - offsetX) <= 3 && Math.abs(y - owner.getCenterY() - offsetY) <= 3;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
