package app.geom;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * A rectangle turned so that its "up" side points along (upX, upY); (x, y) is its lower-left
 * corner in the turned frame (upright: the top-left corner is (x, y - height)).
 */
public class OrientedBox {
  private double x;
  private double y;
  private final double width;
  private final double height;
  private double upX;
  private double upY = -1;

  /** An upright box with top-left corner (x, y). */
  public OrientedBox(double x, double y, double width, double height) {
    this(x, y + height, width, height, 0, -1);
  }

  public OrientedBox(double x, double y, double width, double height, double upX, double upY) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.upX = upX;
    this.upY = upY;
  }

  public double getX() {
    return x;
  }

  /** The top of the bounds. */
  public double getY() {
    return getBounds().getY();
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /** Turns the box about its anchor; angle 0 is upright. */
  public void setAngle(double angle) {
    upX = Math.sin(angle);
    upY = -Math.cos(angle);
  }

  private Path2D outline() {
    double rx = -upY;
    double ry = upX;
    Path2D.Double p = new Path2D.Double();
    p.moveTo(x, y);
    p.lineTo(x + rx * width, y + ry * width);
    p.lineTo(x + rx * width + upX * height, y + ry * width + upY * height);
    p.lineTo(x + upX * height, y + upY * height);
    p.closePath();
    return p;
  }

  public Rectangle2D getBounds() {
    return outline().getBounds2D();
  }

  /** Whether (px, py) lies in the box; closed also counts the border. */
  public boolean contains(double px, double py, boolean closed) {
    double dx = px - x;
    double dy = py - y;
    double u = dx * -upY + dy * upX;
    double v = dx * upX + dy * upY;
    return closed ? u >= 0 && u <= width && v >= 0 && v <= height : u > 0 && u < width && v > 0 && v < height;
  }
}
