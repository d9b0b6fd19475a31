package app.ui;

import java.io.File;
import java.net.URI;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import app.util.Converter;
import app.util.ConverterRegistry;

/**
 * Text editor of a URL with a button that picks a local file as a file URL.
 */
public class UrlOptionEditor extends TextOptionEditor {
  private final JComponent panel;

  public UrlOptionEditor(OptionItem item) {
    super(item);
    panel = withBrowseButton(new UrlChooserAction(this));
  }

  public JComponent getComponent() {
    return panel;
  }

  static JFileChooser createChooser(UrlOptionEditor editor) {
    return chooserOf(editor.item);
  }

  /** Starts in the folder of the current file URL, if the text holds one. */
  static void setChooserDirectory(UrlOptionEditor editor, JFileChooser chooser) {
    try {
      chooser.setCurrentDirectory(new File(new URI(editor.textField.getText().trim())).getParentFile());
    } catch (Exception e) {
      // not a file URL: the chooser keeps its folder
    }
  }

  static int showChooserDialog(UrlOptionEditor editor, JFileChooser chooser) {
    return chooser.showOpenDialog(editor.getComponent());
  }

  static JTextField getTextField(UrlOptionEditor editor) {
    return editor.textField;
  }

  /** The item's own converter, else the default one. */
  static Converter getConverter(UrlOptionEditor editor) {
    Converter converter = editor.item instanceof StringOptionItem ? ((StringOptionItem) editor.item).getConverter() : null;
    return converter != null ? converter : ConverterRegistry.getDefault();
  }

  static void applySelection(UrlOptionEditor editor) {
    editor.commit();
  }

  static void finishChooser(UrlOptionEditor editor) {
    editor.textField.requestFocus();
  }
}
