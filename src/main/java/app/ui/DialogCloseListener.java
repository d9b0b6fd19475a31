/*
 * Closes an editing dialog on any action by hiding and disposing it, cancelling the cell edit, and
 * then calling DialogCellEditor.releaseDialog for the editor.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DialogCloseListener implements ActionListener
{
	private final DialogCellEditor editor;
	private final JDialog dialog;

	DialogCloseListener(final DialogCellEditor editor, final JDialog dialog)
	{
		super();
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(final ActionEvent evt)
	{
		dialog.setVisible(false);
		dialog.dispose();
		editor.cancelCellEditing();
		DialogCellEditor.releaseDialog(editor);
	}
}
