package app.ui;

import javax.swing.JPopupMenu;

/**
 * A callback interface passed to popups so that they can report the result of
 * their editing back to the editor that requested editing.
 */
interface PopupListener {
    void valueChosen(JPopupMenu popup, Object newValue);
    void popupHidden();
}
