/*
 * Opens the color editor's popup at its trigger, left-aligned only when the action command equals
 * the leftAlignedPopup command string.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupActionListener
    implements ActionListener {

    private final ColorTriggerEditor owner;

    PopupActionListener(final ColorTriggerEditor edit) {
	owner = edit;
    }

    public void actionPerformed(final ActionEvent event) {
	owner.showPopupAtTrigger(
	    "JTextFieldColorEditor.leftAlignedPopup".equals(event.getActionCommand()));
    }
}
