/*
 * Paints a 16 by 12 swatch: a black frame around a 14 by 10 area that is filled with the current
 * colour, which setColor can swap between paints. Its text is the colour written by ColorText.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A framed swatch of a colour; no colour leaves the frame empty.
 */
class ColorIcon implements Icon {
  private Color color;

  ColorIcon(Color color) {
    this.color = color;
  }

  void setColor(Color color) {
    this.color = color;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // The caller's Graphics colour is restored afterwards, so later painting is not tinted.
    Color saved = g.getColor();
    if (color != null) {
      g.setColor(color);
      g.fillRect(x + 1, y + 1, 14, 10);
    }
    g.setColor(Color.black);
    // A drawRect width of 14 spans 15 pixels, from x+1 to x+15, so the frame ends on the icon's
    // last column and row.
    g.drawRect(x + 1, y + 1, 14, 10);
    g.setColor(saved);
  }

  public int getIconWidth() {
    return 16;
  }

  public int getIconHeight() {
    return 12;
  }

  /** The colour's text. */
  public String toString() {
    return ColorText.format(color, ColorAlpha.isTrimmed(color), ColorAlpha.isDimmed(color));
  }
}
