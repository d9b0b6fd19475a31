/*
 * Selects all of the owner's field text when focus arrives without a mouse press, but not when a
 * press on the unfocused field brought the focus, so the click can place the caret; focus loss is
 * handed to TextOptionEditor.
 */
package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FieldFocusHandler 
    extends MouseAdapter
    implements FocusListener {

    private boolean mouseDown;
    private final TextOptionEditor owner;

    public FieldFocusHandler(final TextOptionEditor edit) {
	owner = edit;
	mouseDown = false;
    }

    public void focusGained(final FocusEvent event) {
	if (!mouseDown)
	    owner.textField.selectAll();
	mouseDown = false;
    }

    public void focusLost(final FocusEvent event) {
	TextOptionEditor.handleFocusLost(owner, event);
    }

    public void mousePressed(final MouseEvent event) {
	mouseDown = !owner.textField.hasFocus();
    }
}
