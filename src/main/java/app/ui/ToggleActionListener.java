/*
 * Reports a toggle button's click to its host as an old and new boolean value.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
  private final ToggleHost owner;

  ToggleActionListener(ToggleHost host) {
    owner = host;
  }

  public void actionPerformed(ActionEvent event) {
    // Host state is cleared before the update is sent.
    owner.setState(false);
    // The button has already flipped when the action fires, so the old value is the inverse;
    // selected now true gives update(false, true).
    owner.update(ValueUtil.wrap(!ToggleHost.getToggle(owner).isSelected()),
            ValueUtil.wrap(ToggleHost.getToggle(owner).isSelected()));
  }
}
