package app.ui.use;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import app.ui.*;

/** The field editors' jobs as a caller in another package runs them on items of its own. */
class FieldEditorsTest {
  @Test
  void colorEditorShowsAValueSetElsewhere() {
    ColorOption color = new ColorOption("c", Color.red, ColorOption.DIALOG);
    ColorTriggerEditor editor = ColorTriggerEditor.create(color, null);
    color.setValue(Color.blue);
    assertEquals("#0000ff", ((JTextField) editor.getComponent().getComponent(0)).getText());
  }
}
