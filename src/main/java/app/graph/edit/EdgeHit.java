package app.graph.edit;

/** A port of a node: an offset from the centre of its node realizer. */
public class EdgeHit {
  private final NodeRealizer owner;
  private final double offsetX;
  private final double offsetY;
  private boolean selected;
  private String configuration;

  public EdgeHit(NodeRealizer owner, double offsetX, double offsetY) {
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

  /** Names a configuration of the default ConfigRegistry; any other name is rejected. */
  public void setConfiguration(String name) {
    if (!ConfigRegistry.getDefault().getConfigNames().contains(name)) {
      throw new IllegalArgumentException("Unknown configuration " + name);
    }
    configuration = name;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
