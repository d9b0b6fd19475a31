/*
 * Sends a plain Enter key press in its owning editor to handleEnter.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter {
  private final TextFieldButtonEditor owner;

  EnterKeyListener(TextFieldButtonEditor editor) {
    owner = editor;
  }

  public void keyPressed(KeyEvent event) {
    // Any modifier held, such as Shift or Ctrl, makes getModifiers nonzero, so the key is ignored.
    if (KeyEvent.VK_ENTER == event.getKeyCode() && 0 == event.getModifiers()) owner.handleEnter();
  }
}
