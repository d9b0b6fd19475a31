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

  public double getX(NodeRealizer node) {
    return node.getCenterX() + offsetX;
  }

  public double getY(NodeRealizer node) {
    return node.getCenterY() + offsetY;
  }

  public void addToBounds(Rectangle2D.Float r, NodeRealizer node) {
    r.add(getX(node), getY(node));
  }
}
