package app.graph.edit;

import java.awt.geom.Rectangle2D;

/** An edge end port: an offset from the centre of the end node's realizer. */
public class EdgePort {
  private double offsetX;
  private double offsetY;

  public EdgePort() {
  }

  public EdgePort(double offsetX, double offsetY) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public double getOffsetX() {
    return offsetX;
  }

  public double getOffsetY() {
    return offsetY;
  }

  public double getX(LabelBounds node) {
    return node.getCenterX() + offsetX;
  }

  public double getY(LabelBounds node) {
    return node.getCenterY() + offsetY;
  }

  public void addToBounds(Rectangle2D.Float r, LabelBounds node) {
    r.add(getX(node), getY(node));
  }
}
