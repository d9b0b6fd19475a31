package app.ui;

import java.awt.Graphics;

/**
 * Draws over a table cell.
 */
public interface CellDecorator {
  void decorate(PaintingCellRenderer renderer, Graphics g);
}
