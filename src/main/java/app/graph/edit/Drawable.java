package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** A drawable shown over a view, such as edit-mode feedback. */
public interface Drawable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
