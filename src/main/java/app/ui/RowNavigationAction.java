/*
 * Moves an ItemTable's selected row one step backward or forward, optionally wrapping around at
 * either end.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RowNavigationAction extends AbstractAction
{
	final boolean backward;
	final boolean wrapAround;

	public RowNavigationAction(final boolean backward)
	{
		this(backward, false);
	}

	public RowNavigationAction(final boolean backward, final boolean wrapAround)
	{
		super();
		this.backward = backward;
		this.wrapAround = wrapAround;
	}

	@Override
	public void actionPerformed(final ActionEvent evt)
	{
		final Object src = evt.getSource();
		// Sources other than an ItemTable are ignored.
		if (src instanceof ItemTable) moveSelection((ItemTable)src);
	}

	private void moveSelection(final ItemTable table)
	{
		final boolean flag = OptionItem.altFlow;
		final ItemTableModel model = (ItemTableModel)table.getModel();
		final int selectedRow = table.getSelectedRow();
		if (backward) {
			int row = selectedRow - 1;
			if (row < 0) {
				// In a 5-row table with row 0 selected, moving backward selects row 4 when
				// wrapAround is set and does nothing otherwise.
				if (!wrapAround) return;
				row = model.getRowCount() - 1;
				if (flag) return;
			}
			// Selectable rows are selected at column 0 and other rows at column 2.
			table.changeSelection(row, !model.isSelectable(row) ? 2 : 0, false, false);
			if (!flag) return;
		}
		int row = selectedRow + 1;
		if (row > model.getRowCount() - 1) {
			if (!wrapAround) return;
			row = 0;
			if (flag) return;
		}
		table.changeSelection(row, !model.isSelectable(row) ? 2 : 0, false, false);
	}
}
