/*
 * Swing action, named and keyed by the command TOGGLE_DETAILS, that flips the given view's details
 * visibility each time it fires.
 */
package app.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class ToggleDetailsAction extends AbstractAction {

    private final DetailsView view;

    public ToggleDetailsAction(DetailsView view) {
        super("TOGGLE_DETAILS");
        this.view = view;
        this.putValue(Action.ACTION_COMMAND_KEY, "TOGGLE_DETAILS");
    }

    public void actionPerformed(ActionEvent evt) {
        // Reads the current state, then sets its inverse.
        view.setDetailsVisible(!view.isDetailsVisible());
    }

}
