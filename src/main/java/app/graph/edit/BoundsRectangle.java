/*
 * A rectangle carrying an index and a rotation angle, painted by passing its position, size, angle
 * and the painter's own paint mode to the owning layer's painter.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class BoundsRectangle
extends Rectangle
implements Drawable {
  int index;
  public double angle;
  private final HighlightLayer owner;

  BoundsRectangle(HighlightLayer layer) {
    this.owner = layer;
  }

  public void paint(Graphics2D graphics2D) {
    HighlightLayer.painterOf(this.owner).paintBox(graphics2D, this.x, this.y, this.width, this.height, this.angle, HighlightLayer.painterOf(this.owner).paintMode);
  }
}
