/*
 * Ignores its action event and calls FileChooserControl.reset on the control it was built with.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener
{
	private final FileChooserControl control;

	ForwardingActionListener(FileChooserControl control)
	{
		this.control = control;
	}

	@Override
	public void actionPerformed(final ActionEvent evt)
	{
		FileChooserControl.reset(control);
	}
}
