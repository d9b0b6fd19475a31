package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** Paints highlight boxes; paintMode 0 outlines them, 1 fills them. */
public class HighlightLayer {
  int paintMode;
  Color color = new Color(255, 200, 0);

  static HighlightLayer painterOf(HighlightLayer layer) {
    return layer;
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
