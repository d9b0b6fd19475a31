/*
 * Commits the owning TextOptionEditor on Ctrl+Enter.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CtrlEnterKeyAdapter extends KeyAdapter
{
	private final TextOptionEditor owner;

	CtrlEnterKeyAdapter(final TextOptionEditor owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void keyPressed(final KeyEvent evt)
	{
		// The modifiers must equal CTRL_MASK exactly, so Ctrl+Shift+Enter does not commit.
		if (KeyEvent.VK_ENTER == evt.getKeyCode() && KeyEvent.CTRL_MASK == evt.getModifiers()) owner.commit();
	}
}
