package app.ui;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Turns a mouse release into an ActionEvent for the delegate, so an action listener can also serve
 * mouse-driven components.
 */
final class ActionCommandMouseAdapter extends MouseAdapter
{
	private final ActionListener delegate;

	ActionCommandMouseAdapter(final ActionListener delegate)
	{
		this.delegate = delegate;
	}

/**
 * Invoked when a mouse button has been released on a component.
 * @param evt the event to be processed
 */
	@Override
	public void mouseReleased(final MouseEvent evt)
	{
		int modifiers = 0;
		// Modifiers come from the event currently being dispatched, not from evt, and stay 0 when
		// that is neither an input nor an action event.
		final AWTEvent currentEvent = EventQueue.getCurrentEvent();
		if (currentEvent instanceof InputEvent) {
			modifiers = ((InputEvent)currentEvent).getModifiers();
		}
		else if (currentEvent instanceof ActionEvent) {
			modifiers = ((ActionEvent)currentEvent).getModifiers();
		}
		final Object src = evt.getSource();
		// The command is null when the source carries no String client property.
		final ActionEvent actionEvent = new ActionEvent(src, ActionEvent.ACTION_PERFORMED,
				getActionCommand(src), EventQueue.getMostRecentEventTime(), modifiers);
		delegate.actionPerformed(actionEvent);
	}

/**
 * Retrieves the action command from src if the client property "JTextFieldJButtonEditor.actionCommand"
 * is a {@link String}
 * @param src a user-interface component
 * @return the action command, or null if none
 */
	private static String getActionCommand(final Object src)
	{
		if (src instanceof JComponent) {
			final Object clientProperty = ((JComponent)src).getClientProperty("JTextFieldJButtonEditor.actionCommand");
			if (clientProperty instanceof String) return (String)clientProperty;
		}
		return null;
	}
}
