/*
 * Checks NumberOptionEditor, which pairs a JSlider with a text field over one item. Sliding writes
 * the value to the item at once, typing moves the slider but reaches the item only on the field's
 * action event, and end labels come from the settings or from the map passed in.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class SliderEditorTest {
  /**
   * Reads the text of the label shown at a slider position, from the label table cast to
   * Hashtable.
   */
  private static String label(JSlider slider, int position) {
    return ((JLabel) ((Hashtable) slider.getLabelTable()).get(position)).getText();
  }

  @Test
  void intSliderAndTextStayInStep() {
    ObjectValue item = new ObjectValue("i", 5);
    ItemSettings settings = new ItemSettings().set(ItemSettings.MIN, 0).set(ItemSettings.MAX, 10)
        .set(SettingKeys.MAX_LABEL, "most");
    NumberOptionEditor editor = new NumberOptionEditor(item, settings, Map.of(SettingKeys.MIN_LABEL, "least"), null);
    JSlider slider = editor.slider();
    assertEquals(5, slider.getValue());
    assertEquals("5", editor.textField().getText());
    assertEquals("least", label(slider, 0));
    assertEquals("most", label(slider, 10));
    assertEquals(5, item.getValue());

    slider.setValue(7);
    assertEquals("7", editor.textField().getText());
    assertEquals(7, item.getValue());
    editor.textField().setText("3");
    assertEquals(3, slider.getValue());
    assertEquals(7, item.getValue());
    editor.textField().postActionEvent();
    assertEquals(3, item.getValue());
    // 99 is above the maximum of 10, so the field falls back to the last accepted value, 3.
    editor.textField().setText("99");
    editor.textField().postActionEvent();
    assertEquals("3", editor.textField().getText());
  }

  @Test
  void doubleSliderScalesByItsDecimals() {
    // With one decimal the slider works in tenths: 0.0 to 2.0 becomes 0 to 20 and 0.5 sits at 5,
    // while position 12 shows as 1.2 in US format.
    ObjectValue item = new ObjectValue("d", 0.5);
    ItemSettings settings = new ItemSettings().set(ItemSettings.MIN, 0.0).set(ItemSettings.MAX, 2.0)
        .set(ItemSettings.DECIMALS, 1).set(ItemSettings.LOCALE, Locale.US);
    NumberOptionEditor editor = new NumberOptionEditor(item, settings, null, null);
    JSlider slider = editor.slider();
    assertEquals(0, slider.getMinimum());
    assertEquals(20, slider.getMaximum());
    assertEquals(5, slider.getValue());
    assertEquals("2", label(slider, 20));
    slider.setValue(12);
    assertEquals("1.2", editor.textField().getText());
    assertEquals(1.2, item.getValue());
    editor.textField().setText("0.7");
    assertEquals(7, slider.getValue());
    assertEquals(1.2, item.getValue());
    // Text that is not a number clears the field.
    editor.textField().setText("x");
    assertEquals("", editor.textField().getText());
  }
}
