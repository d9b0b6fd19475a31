/*
 * Groups drawables so they paint in insertion order and report one union of their bounds.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/** A drawable made of several; null parts are skipped. */
public class CompositeDrawable implements Drawable {
  private final List parts = new ArrayList();

  public void add(Drawable part) {
    if (part != null) {
      parts.add(part);
    }
  }

  public void paint(Graphics2D g) {
    for (int i = 0; i < parts.size(); i++) {
      ((Drawable) parts.get(i)).paint(g);
    }
  }

  public Rectangle getBounds() {
    // Starts null so the first part's bounds are taken as they are; with no parts an empty
    // rectangle at the origin is returned.
    Rectangle r = null;
    for (int i = 0; i < parts.size(); i++) {
      Rectangle b = ((Drawable) parts.get(i)).getBounds();
      r = r == null ? b : r.union(b);
    }
    return r != null ? r : new Rectangle();
  }
}
