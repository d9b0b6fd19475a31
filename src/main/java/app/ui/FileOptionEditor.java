package app.ui;

import javax.swing.JComponent;

/**
 * Text editor of a file path with a button that opens a file chooser.
 */
class FileOptionEditor extends TextOptionEditor {
  private final JComponent panel;

  FileOptionEditor(Store item) {
    super(item);
    panel = withBrowseButton(new FileChooserAction(this));
  }

  JComponent getComponent() {
    return panel;
  }
}
