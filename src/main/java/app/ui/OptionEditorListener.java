/*
 * Forwards a cell editor's stop and cancel notifications to the EditorRouter's static stopEvents
 * and cancelEvents handlers for its owner.
 */
package app.ui;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class OptionEditorListener 
    implements CellEditorListener {

    private final EditorRouter owner;

    OptionEditorListener(final EditorRouter edit) {
	owner = edit;
    }

    public void editingCanceled(final ChangeEvent event) {
	EditorRouter.cancelEvents(owner);
    }

    public void editingStopped(final ChangeEvent event) {
	EditorRouter.stopEvents(owner);
    }
}
