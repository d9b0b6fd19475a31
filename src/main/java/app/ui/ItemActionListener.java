package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects its fixed item in the owning ItemSelector whenever an action fires; the event itself is
 * ignored.
 */
class ItemActionListener implements ActionListener
{
	private final ItemSelector owner;
	private final ItemRecord item;

	ItemActionListener(final ItemSelector owner, final ItemRecord item)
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
