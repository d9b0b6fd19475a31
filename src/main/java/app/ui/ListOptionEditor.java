package app.ui;

import java.awt.Graphics;

/**
 * Draws its decoration over a list cell.
 */
public interface ListOptionEditor {
  void paintDecoration(OptionListRenderer renderer, Graphics g);
}
