package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Pushes the combo box selection into its ComboEditor; while disabled, selection changes are
 * ignored.
 */
final class SelectionChangeListener implements ItemListener
{
	private boolean enabled;
	private final ComboEditor owner;

	public SelectionChangeListener(final ComboEditor owner)
	{
		super();
		this.owner = owner;
		enabled = true;
	}

/**
 * Value indicating whether the listener responds to selection changes
 * @return true if the listener responds to selection changes
 */
	public boolean isEnabled()
	{
		return enabled;
	}

/**
 * Sets a value indicating whether the listener responds to selection changes.
 * @param enable true if the listener responds to selection changes
 */
	public void setEnabled(final boolean enable)
	{
		enabled = enable;
	}

	@Override
	public void itemStateChanged(final ItemEvent evt)
	{
		if (enabled) {
			// The editor's updating flag is cleared before the new value is set.
			owner.setUpdating(false);
			owner.setValue(ComboEditor.getComboBox(owner).getSelectedItem());
		}
	}
}
