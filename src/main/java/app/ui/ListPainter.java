package app.ui;

import java.awt.Graphics;

/**
 * Draws over a list cell.
 */
public interface ListPainter {
  void paintCell(PaintingListCellRenderer renderer, Graphics g);
}
