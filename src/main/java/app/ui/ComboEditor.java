package app.ui;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Field editor of a choice item: a combo box of its options; a selection sets the item.
 */
public class ComboEditor {
  private final OptionItem item;
  JComboBox comboBox;

  public ComboEditor(EnumOptionItem item) {
    this.item = item;
    comboBox = new JComboBox(item.getOptions());
    comboBox.setSelectedItem(item.getValue());
    comboBox.addItemListener(new SelectionChangeListener(this));
  }

  public JComponent getComponent() {
    return comboBox;
  }

  /** Sets whether the item is undefined (shown blank). */
  void setUpdating(boolean updating) {
    item.setUndefined(updating);
  }

  void setValue(Object value) {
    item.setValue(value);
  }

  static JComboBox getComboBox(ComboEditor editor) {
    return editor.comboBox;
  }
}
