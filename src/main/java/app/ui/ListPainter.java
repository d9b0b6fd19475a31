package app.ui;

import java.awt.Graphics;

/**
 * Draws over a list cell.
 */
interface ListPainter {
  void paintCell(PaintingListCellRenderer renderer, Graphics g);
}
