/*
 * Paints a path filled in one colour and outlined in another, and reports the path's bounds.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/** A path drawn filled with one colour and outlined with another. */
public class ColoredPath implements Drawable {
  private final GeneralPath path;
  private final Color fill;
  private final Color line;

  public ColoredPath(GeneralPath path, Color fill, Color line) {
    this.path = path;
    this.fill = fill;
    this.line = line;
  }

  public void paint(Graphics2D g) {
    // The caller's colour is restored afterwards; filling before drawing keeps the outline on top.
    Color c = g.getColor();
    g.setColor(fill);
    g.fill(path);
    g.setColor(line);
    g.draw(path);
    g.setColor(c);
  }

  public Rectangle getBounds() { return path.getBounds(); }
}
