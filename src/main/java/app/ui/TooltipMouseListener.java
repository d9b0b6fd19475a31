/*
 * Tracks which ItemPicker item lies under the pointer, for tooltips and hover painting, and
 * selects the item that is clicked.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class TooltipMouseListener extends MouseAdapter implements MouseMotionListener
{
	private final ItemPicker owner;

	TooltipMouseListener(final ItemPicker owner)
	{
		this.owner = owner;
	}

	public void mouseDragged(final MouseEvent evt)
	{
	}

	public void mouseMoved(final MouseEvent evt)
	{
		// The hovered item is stored first and then read back for the tip provider and the tooltip
		// text. A null item clears the tooltip.
		ItemPicker.setHovered(owner, owner.itemAt(evt.getX(), evt.getY()));
		ItemPicker.getTipProvider(owner).showTip(ItemPicker.getHovered(owner));
		owner.setToolTipText(ItemPicker.getHovered(owner) == null ? null : ColorText.format(ItemPicker.getHovered(owner),
					ItemPicker.getTipContext(owner), ItemPicker.getTipLocale(owner)));
		// Repaints so the picker redraws its hover state.
		owner.repaint();
	}

/**
 * Processes mouse click events on an ItemPicker to be processed as item selection events
 * @param evt a MouseEvent to be processed
 */
	@Override
	public void mouseClicked(final MouseEvent evt)
	{
		owner.getModel().setSelectedItem(owner.itemAt(evt.getX(), evt.getY()));
		owner.commitSelection();
	}

	@Override
	public void mouseExited(final MouseEvent evt)
	{
		// Leaving the picker clears the hovered item, so the following repaint shows no hover.
		ItemPicker.setHovered(owner, null);
		owner.repaint();
	}
}
