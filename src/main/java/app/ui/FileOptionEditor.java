package app.ui;

import javax.swing.JComponent;

/**
 * Text editor of a file path with a button that opens a file chooser.
 */
public class FileOptionEditor extends TextOptionEditor {
  private final JComponent panel;

  public FileOptionEditor(OptionItem item) {
    super(item);
    panel = withBrowseButton(new FileChooserAction(this));
  }

  public JComponent getComponent() {
    return panel;
  }
}
