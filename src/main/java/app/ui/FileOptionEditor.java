package app.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Text editor of a file path with a button that opens a file chooser.
 */
class FileOptionEditor extends TextOptionEditor {
  private final JPanel panel = new JPanel(new BorderLayout());

  FileOptionEditor(Store item) {
    super(item);
    JButton browse = new JButton("...");
    browse.addActionListener(new FileChooserAction(this));
    panel.add(textField, BorderLayout.CENTER);
    panel.add(browse, BorderLayout.EAST);
  }

  JComponent getComponent() {
    return panel;
  }
}
