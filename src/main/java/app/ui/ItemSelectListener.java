/*
 * Ignores the event and passes its fixed owner and item to ItemSelector.selectItem, so each
 * instance selects the one item it was built with.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemSelectListener implements ActionListener
{
	private final ItemSelector owner;
	private final ItemRecord item;

	ItemSelectListener(final ItemSelector owner, final ItemRecord item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void actionPerformed(final ActionEvent evt)
	{
		ItemSelector.selectItem(owner, item);
	}
}
