/*
 * Paints like a default table cell renderer, then lets its owner draw over the result with the
 * same Graphics.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.table.DefaultTableCellRenderer;

public class PaintingCellRenderer extends DefaultTableCellRenderer {
    private final CellDecorator owner;

    public PaintingCellRenderer(CellDecorator owner) {
        this.owner = owner;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        owner.decorate(this, g);
    }

}
