package app.ui;

import javax.swing.AbstractButton;

/**
 * Field editor that edits a boolean through a toggle button.
 */
abstract class ToggleHost {
  AbstractButton toggle;

  abstract void setState(boolean state);

  abstract void update(Object oldValue, Object newValue);

  static AbstractButton getToggle(ToggleHost host) {
    return host.toggle;
  }
}
