/*
 * Swing action labeled and commanded "OK" that, when fired, passes its DetailsView and the event
 * to DetailsView.okPressed.
 */
package app.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Button action for OK button.
 */
public final class OkAction extends AbstractAction {
	private final DetailsView detailsView;

	public OkAction(DetailsView detailsView) {
		super("OK");
		this.detailsView = detailsView;
		putValue(Action.ACTION_COMMAND_KEY, "OK");
	}

	public void actionPerformed(ActionEvent e) {
		DetailsView.okPressed(detailsView, e);
	}
}
