package app.graph.edit;

import java.awt.Graphics2D;

/** A printed header or footer strip: paints its text layout at its bounds. */
public abstract class HeaderLayoutBase extends TextLabel {
  public void paint(Graphics2D g) {
    updateLayout();
    if (layout == null || text == null || text.length() == 0) return;
    g.setColor(color);
    float x = (float) (bounds.getX() + (bounds.getWidth() - layout.getAdvance()) / 2);
    float y = (float) (bounds.getY() + (bounds.getHeight() + layout.getAscent() - layout.getDescent()) / 2);
    layout.draw(g, x, y);
  }
}
