package app.ui;

/**
 * Item attribute keys of the file editors.
 */
public interface Settings {
  /** A JFileChooser the editors use instead of a new one. */
  String FILE_CHOOSER_KEY = "FileOptionItem.fileChooser";
}
