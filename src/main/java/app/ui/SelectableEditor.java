package app.ui;

/**
 * An editor component whose text can be selected as a whole.
 */
interface SelectableEditor {
  void selectAllText();
}
