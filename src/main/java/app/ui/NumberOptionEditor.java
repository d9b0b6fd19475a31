package app.ui;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Field editor of a number item: a text field and a slider kept in step. Integer items get an
 * IntSliderItem, others a DoubleSliderItem; moving the slider or pressing Enter sets the item.
 */
public class NumberOptionEditor {
  final ItemSettings settings;
  private final OptionItem item;
  private final Map labelOverrides;
  private final StringSource labels;
  private final JSlider slider = new JSlider();
  private final JTextField textField = new JTextField(6);
  private final Guard guard = new Guard();
  private final TextHandler textHandler = new TextHandler();
  private final NumberEditor editor;
  private final JPanel panel = new JPanel(new BorderLayout());

  /** settings give the range (MIN, MAX, DECIMALS); labelOverrides and labels may be null. */
  public NumberOptionEditor(OptionItem item, ItemSettings settings, Map labelOverrides, StringSource labels) {
    this.item = item;
    this.settings = settings;
    this.labelOverrides = labelOverrides;
    this.labels = labels;
    slider.setPaintLabels(true);
    textField.addActionListener(new ActionHandler(textHandler));
    textField.addPropertyChangeListener("document", textHandler);
    textField.getDocument().addDocumentListener(textHandler);
    panel.add(textField, BorderLayout.WEST);
    panel.add(slider, BorderLayout.CENTER);
    editor = item.getValue() instanceof Integer ? new IntSliderItem(this, settings)
        : new DoubleSliderItem(this, settings);
    editor.setUp((Number) item.getValue());
    slider.addChangeListener(guard);
  }

  public JComponent getComponent() {
    return panel;
  }

  /** The settings' locale, else the default one. */
  static Locale formatFor(ItemSettings settings) {
    Object locale = settings == null ? null : settings.getValue(ItemSettings.LOCALE);
    return locale instanceof Locale ? (Locale) locale : Locale.getDefault();
  }

  /** Size of the range labels: two points below the label font. */
  static float labelFont() {
    return UiDefaults.defaultFontSize("Label.font") - 2;
  }

  static JSlider getSlider(NumberOptionEditor editor) {
    return editor.slider;
  }

  static TextHandler getTextHandler(NumberOptionEditor editor) {
    return editor.textHandler;
  }

  static JTextField getTextField(NumberOptionEditor editor) {
    return editor.textField;
  }

  JSlider slider() {
    return slider;
  }

  JTextField textField() {
    return textField;
  }

  Guard guard() {
    return guard;
  }

  Map labelOverrides() {
    return labelOverrides;
  }

  String resolveLabel(String key) {
    return labels == null ? key : labels.lookup(key);
  }

  void setValue(Number value) {
    item.setValue(value);
  }

  void setUndefined(boolean undefined) {
    item.setUndefined(undefined);
  }

  /** Passes slider moves to the number editor unless suppressed during programmatic moves. */
  final class Guard implements ChangeListener {
    private boolean suppressed;

    void setSuppressed(boolean suppressed) {
      this.suppressed = suppressed;
    }

    public void stateChanged(ChangeEvent e) {
      if (!suppressed) editor.handleAction(editor.getSliderValue(), (byte) 0);
    }
  }

  /**
   * While active, readable typed text moves the slider; Enter sets the item from the text (or the
   * slider when the text is unreadable).
   */
  final class TextHandler implements DocumentListener, ActionOwner, PropertyChangeListener {
    private boolean active = true;

    void setActive(boolean active) {
      this.active = active;
    }

    public void handleAction() {
      editor.handleAction(editor.getEnteredValue(), (byte) 1);
    }

    public void propertyChange(PropertyChangeEvent e) {
      ((Document) e.getNewValue()).addDocumentListener(this);
    }

    public void insertUpdate(DocumentEvent e) {
      follow();
    }

    public void removeUpdate(DocumentEvent e) {
      follow();
    }

    public void changedUpdate(DocumentEvent e) {
    }

    private void follow() {
      if (!active || editor == null) return;
      try {
        Object value = editor.getConverter().parse(textField.getText(), numberClass());
        if (value != null) editor.setSliderValue((Number) value);
      } catch (NumberFormatException e) {
        // unreadable text leaves the slider where it is
      }
    }

    private Class numberClass() {
      return editor instanceof IntSliderItem ? Integer.class : Double.class;
    }
  }
}
