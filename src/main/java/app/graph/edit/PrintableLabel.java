package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something printed on a page, in paper coordinates. */
public interface PrintableLabel {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
