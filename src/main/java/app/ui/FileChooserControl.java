package app.ui;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * A path field with a browse button and a reset button; paths are stored with '/' separators.
 */
public class FileChooserControl {
  private final TextOptionEditor text;
  private final JPanel panel = new JPanel(new BorderLayout());

  public FileChooserControl(OptionItem item) {
    text = new TextOptionEditor(item);
    JButton browse = new JButton("...");
    JButton reset = new JButton("x");
    browse.addActionListener(new BrowseFileAction(this));
    reset.addActionListener(new ForwardingActionListener(this));
    JPanel buttons = new JPanel(new BorderLayout());
    buttons.add(browse, BorderLayout.WEST);
    buttons.add(reset, BorderLayout.EAST);
    panel.add(text.getTextField(), BorderLayout.CENTER);
    panel.add(buttons, BorderLayout.EAST);
  }

  public JComponent getComponent() {
    return panel;
  }

  /** The chooser stored on the item, else a new one. */
  JFileChooser createChooser() {
    return TextOptionEditor.chooserOf(text.item);
  }

  /** Preselects the file of the current text. */
  void configure(JFileChooser chooser) {
    String path = text.getTextField().getText().trim();
    if (path.length() > 0) chooser.setSelectedFile(new File(path));
  }

  int showDialog(JFileChooser chooser) {
    return chooser.showOpenDialog(panel);
  }

  TextOptionEditor textControl() {
    return text;
  }

  String toStoredPath(String path) {
    return path.replace(File.separatorChar, '/');
  }

  void notifyChanged() {
    text.commit();
  }

  void finish() {
    text.getTextField().requestFocus();
  }

  /** Resets the item to its default path. */
  static void reset(FileChooserControl control) {
    control.text.item.resetValue();
    control.text.setValue(control.text.item.getValue());
  }
}
