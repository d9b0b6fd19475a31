package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The expanded-group icon: a 16x16 white box with a black frame and a minus.
 */
class ExpandedIcon implements Icon {
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Color saved = g.getColor();
    g.setColor(Color.white);
    g.fillRect(x + 1, y + 1, 14, 14);
    g.setColor(Color.black);
    g.drawRect(x + 1, y + 1, 14, 14);
    g.drawLine(x + 4, y + 8, x + 12, y + 8);
    g.setColor(saved);
  }

  public int getIconWidth() {
    return 16;
  }

  public int getIconHeight() {
    return 16;
  }
}
