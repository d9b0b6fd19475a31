package app.ui;

import javax.swing.JComboBox;

/**
 * Field editor that edits a value through a combo box.
 */
abstract class ComboEditor {
  JComboBox comboBox;

  abstract void setUpdating(boolean updating);

  abstract void setValue(Object value);

  static JComboBox getComboBox(ComboEditor editor) {
    return editor.comboBox;
  }
}
