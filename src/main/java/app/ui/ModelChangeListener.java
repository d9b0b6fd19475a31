/*
 * Calls refresh on its ItemController for every ChangeEvent and ignores the event's contents.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ModelChangeListener implements ChangeListener
{
	private final ItemController owner;

	ModelChangeListener(final ItemController owner)
	{
		this.owner = owner;
	}

	@Override
	public void stateChanged(final ChangeEvent evt)
	{
		owner.refresh();
	}
}
