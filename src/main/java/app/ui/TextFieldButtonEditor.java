package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.util.Converter;
import app.util.ConverterRegistry;

/**
 * Field editor of an item: a text field with a trigger button. The text is written and read with
 * the converter of the attributes (StringOptionItem.CONVERTER_OPTION_KEY); Enter applies it.
 */
abstract class TextFieldButtonEditor implements ItemController {
  final OptionItem model;
  final JTextField textField = new JTextField();
  final TriggerPanel triggerPanel = new TriggerPanel(textField);
  JComponent anchorComponent = triggerPanel;
  private final Converter converter;
  private final InputFilter filter;

  TextFieldButtonEditor(OptionItem model, Map attrs, InputFilter filter) {
    this.model = model;
    this.filter = filter;
    Object c = attrs == null ? null : attrs.get(StringOptionItem.CONVERTER_OPTION_KEY);
    converter = c instanceof Converter ? (Converter) c : ConverterRegistry.getDefault();
    textField.addKeyListener(new EnterKeyListener(this));
    model.addChangeListener(new ModelChangeListener(this));
    configure();
  }

  /** Shows the item's value again, also after it was set elsewhere. */
  public void refresh() {
    configure();
  }

  /** Shows the item's value in the field. */
  protected void configure() {
    String text = converter.format(getValue(), Object.class);
    textField.setText(text != null ? text : "");
  }

  Object getValue() {
    return model.getValue();
  }

  /** Stores the value in the item and shows it. */
  public void applyValue(Object value) {
    model.setValue(value);
    model.setUndefined(false);
    configure();
  }

  public JComponent getComponent() {
    return triggerPanel;
  }

  /** Applies the typed text; text the filter refuses leaves the value as it is. */
  void handleEnter() {
    applyValue(filter != null ? filter.filter(textField.getText(), getValue())
        : converter.parse(textField.getText(), model.getValueClass()));
  }

  /** The text field (index 0) and the trigger button (index 1). */
  static final class TriggerPanel extends JPanel {
    private final JButton button = new JButton("...");

    TriggerPanel(JTextField field) {
      super(new BorderLayout());
      add(field, BorderLayout.CENTER);
      add(button, BorderLayout.EAST);
    }

    JButton getButton() {
      return button;
    }

    /** The button and every label in the panel fire the listener. */
    void setActionListener(ActionListener l) {
      button.addActionListener(l);
      for (Component c : getComponents()) if (c instanceof JLabel) c.addMouseListener(new ActionCommandMouseAdapter(l));
    }
  }
}
