package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** Creates and paints highlight boxes; paintMode 0 outlines them, 1 fills them. */
public class HighlightLayer implements BoundsMapper {
  int paintMode;
  Color color = new Color(255, 200, 0);

  static HighlightLayer painterOf(HighlightLayer layer) {
    return layer;
  }

  /** A highlight box of this layer over area. */
  public Drawable create(Rectangle2D area) {
    BoundsRectangle box = new BoundsRectangle(this);
    box.setRect(area);
    return box;
  }

  /** Paints the box turned by angle (radians) about its centre. */
  void paintBox(Graphics2D g, int x, int y, int w, int h, double angle, int mode) {
    Rectangle2D box = new Rectangle2D.Double(x, y, w, h);
    AffineTransform old = g.getTransform();
    g.rotate(angle, box.getCenterX(), box.getCenterY());
    g.setColor(color);
    if (mode == 1) g.fill(box);
    else g.draw(box);
    g.setTransform(old);
  }
}
