package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the colour chooser dialog of its editor.
 */
class ChooserActionListener implements ActionListener {
  private final ColorTriggerEditor owner;

  ChooserActionListener(ColorTriggerEditor owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    owner.openChooser();
  }
}
