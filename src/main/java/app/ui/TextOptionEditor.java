package app.ui;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Field editor of a text item: the text is applied on Ctrl+Enter and when the field loses focus.
 */
class TextOptionEditor {
  final OptionItem item;
  final JTextField textField = new JTextField();

  TextOptionEditor(OptionItem item) {
    this.item = item;
    FieldFocusHandler focus = new FieldFocusHandler(this);
    textField.addFocusListener(focus);
    textField.addMouseListener(focus);
    textField.addKeyListener(new CtrlEnterKeyAdapter(this));
    showValue();
  }

  OptionItem getItem() {
    return item;
  }

  JTextField getTextField() {
    return textField;
  }

  JComponent getComponent() {
    return textField;
  }

  /** Sets the item and shows its (converted) value. */
  public void setValue(Object value) {
    item.setValue(value);
    showValue();
  }

  void setUndefined(boolean undefined) {
    item.setUndefined(undefined);
  }

  void commit() {
    setValue(textField.getText());
    setUndefined(false);
  }

  private void showValue() {
    Object value = item.getValue();
    textField.setText(value != null ? value.toString() : "");
  }

  /** The field with a "..." button that runs browse. */
  JPanel withBrowseButton(ActionListener browse) {
    TextFieldButtonEditor.TriggerPanel panel = new TextFieldButtonEditor.TriggerPanel(textField);
    panel.getButton().addActionListener(browse);
    return panel;
  }

  /** The chooser stored on the item (Settings.FILE_CHOOSER_KEY), else a new one. */
  static JFileChooser chooserOf(OptionItem item) {
    Object chooser = item.getAttribute(Settings.FILE_CHOOSER_KEY);
    return chooser instanceof JFileChooser ? (JFileChooser) chooser : new JFileChooser();
  }

  /** A lasting focus loss commits the text. */
  static void handleFocusLost(TextOptionEditor editor, FocusEvent event) {
    if (!event.isTemporary()) editor.commit();
  }
}
