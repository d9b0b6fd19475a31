package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Modal colour chooser that keeps the colour's alpha, placed as the option's DialogPlacement says.
 */
final class ColorChooserDialog {
  private ColorChooserDialog() {
  }

  /** Returns the chosen colour, or null when the dialog is cancelled. */
  static Color showDialog(JComponent parent, String title, Color initial, Object model) {
    final JColorChooser chooser = new JColorChooser(new AlphaColorSelectionModel(initial != null ? initial : Color.black));
    final Color[] chosen = new Color[1];
    JDialog dialog = JColorChooser.createDialog(parent, title, true, chooser, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chosen[0] = chooser.getColor();
      }
    }, null);
    if (model instanceof OptionItem) DialogPlacement.placeWindow((OptionItem) model, parent, dialog);
    dialog.setVisible(true);
    dialog.dispose();
    return chosen[0];
  }
}
