package app.ui.use;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

import app.ui.*;

/** Parts of the option table that the library joins itself, run by a caller in another package. */
class BindingsTest {
  private static JTable table(TablePanel panel) {
    return (JTable) ((JScrollPane) panel.getPanel().getComponent(0)).getViewport().getView();
  }

  private static TablePanel panel(Store... items) {
    ItemGroup group = new ItemGroup("");
    for (Store item : items) group.add(item);
    ContextSource model = new ContextSource().addGroup(group);
    model.setAttribute(ClassCache.LAYOUT_KEY, PanelLayout.NO_INFO);
    return new TablePanel(model, new ClassCache());
  }

  private static void type(JTable table, int row, String text) {
    assertTrue(table.editCellAt(row, 2));
    ((JTextField) table.getEditorComponent()).setText(text);
    table.getCellEditor().stopCellEditing();
  }

  @Test
  void numberCellKeepsToTheRangeTheCallerSet() {
    ObjectValue size = new ObjectValue("size", 2.5);
    size.put(ItemSettings.MIN_VALUE, 0.0);
    size.put(ItemSettings.MAX_VALUE, 10.0);
    size.put(ItemSettings.LOCALE, Locale.US);
    JTable table = table(panel(size));
    type(table, 0, "12");
    assertEquals(2.5, size.getValue());
    type(table, 0, "7.5");
    assertEquals(7.5, size.getValue());
  }

  @Test
  void panelIsEnabledWhileAnyOfItsItemsIs() {
    BooleanValue a = new BooleanValue("a", true);
    StringOptionItem b = new StringOptionItem("b", "x");
    TablePanel panel = panel(a, b);
    JComponent shown = panel.getPanel();
    TitledBorder border = new TitledBorder("Options");
    shown.setBorder(border);
    a.setProperty("enabled", false);
    assertTrue(shown.isEnabled());
    b.setProperty("enabled", false);
    assertFalse(shown.isEnabled());
    Color disabled = border.getTitleColor();
    b.setProperty("enabled", true);
    assertTrue(shown.isEnabled());
    assertNotEquals(disabled, border.getTitleColor());
  }
}
