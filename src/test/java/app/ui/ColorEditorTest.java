/*
 * Checks the colour trigger editor. Its text field shows the colour as hex, Enter applies parsed
 * text and ignores unparsable text, and the popup picker applies a clicked swatch. Attributes can
 * replace the trigger button with an icon that follows the chosen colour.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

class ColorEditorTest {
  @Test
  void textAndPopupApplyTheColour() {
    ColorOption option = new ColorOption("c", Color.red, ColorOption.POPUP);
    ColorTriggerEditor editor = ColorTriggerEditor.create(option, null);
    assertEquals("#ff0000", editor.textField.getText());
    assertEquals(2, editor.triggerPanel.getComponentCount());

    // Eight hex digits carry alpha last, so 00ff0080 gives green with alpha 128.
    editor.textField.setText("#00ff0080");
    KeyEvent enter = new KeyEvent(editor.textField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
    for (KeyListener l : editor.textField.getKeyListeners()) l.keyPressed(enter);
    assertEquals(new Color(0, 255, 0, 128), option.getValue());
    editor.textField.setText("nonsense");
    // Unparsable text leaves the option at its previous value.
    editor.handleEnter();
    assertEquals(new Color(0, 255, 0, 128), option.getValue());

    ColorPopup popup = editor.createPopupChooser(new JPanel());
    ItemPicker picker = (ItemPicker) popup.getPopupMenu().getComponent(0);
    Object first = picker.itemAt(1, 1);
    assertEquals(new Color(0, 255, 0, 128), first); // recorded as recent by configure
    // Points x 1 and x 17 hit neighbouring cells, and a click at 17 applies the second one; x 129,
    // past eight cells 16 wide, hits no item.
    Object second = picker.itemAt(17, 1);
    picker.dispatchEvent(new MouseEvent(picker, MouseEvent.MOUSE_CLICKED, 0, 0, 17, 1, 1, false));
    assertEquals(second, option.getValue());
    assertNull(picker.itemAt(8 * 16 + 1, 1));
  }

  @Test
  void iconCanReplaceTheTriggerButton() {
    ColorOption option = new ColorOption("c", Color.blue, ColorOption.DIALOG);
    Map attrs = new HashMap();
    attrs.put(StringOptionItem.CONVERTER_OPTION_KEY, ColorText.forOption(option));
    attrs.put(ColorTriggerEditor.useIconAsTriggerKey, Boolean.TRUE);
    attrs.put(ColorTriggerEditor.showIconKey, Boolean.TRUE);
    ColorTriggerEditor editor = new ColorTriggerEditor(option, null, attrs, null);
    // Component 1 of the trigger panel is the icon label; it carries the popup action command and
    // one mouse listener in place of a button.
    JLabel icon = (JLabel) editor.triggerPanel.getComponent(1);
    assertEquals("JTextFieldColorEditor.leftAlignedPopup", icon.getClientProperty("JTextFieldJButtonEditor.actionCommand"));
    assertEquals(1, icon.getMouseListeners().length);
    editor.valueChosen(new JPopupMenu(), Color.yellow);
    assertEquals(Color.yellow, option.getValue());
    // The icon's text form follows the chosen colour, so valueChosen updates both the option and
    // the icon.
    assertEquals("#ffff00", icon.getIcon().toString());
  }
}
