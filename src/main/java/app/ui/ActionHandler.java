/*
 * Forwards every Swing action event to its owner's handleAction, without passing the event itself
 * on.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {
    private final ActionOwner owner;

    ActionHandler(ActionOwner owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.handleAction();
    }

}
