/*
 * A DefaultListCellRenderer that calls back to its ListPainter after the standard painting,
 * letting the owner draw over the finished cell.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;

public class PaintingListCellRenderer extends DefaultListCellRenderer
{
	private final ListPainter owner;

	public PaintingListCellRenderer(final ListPainter owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void paintComponent(final Graphics g)
	{
		super.paintComponent(g);
		owner.paintCell(this, g);
	}
}
