package app.ui;

import java.awt.Graphics;

/**
 * Draws over a table cell.
 */
interface CellDecorator {
  void decorate(PaintingCellRenderer renderer, Graphics g);
}
