/*
 * Runs from outside app.ui to check behaviour the library wires up itself: range limits on number
 * cells, the panel's enabled state following its items, and a ConditionBinder binding evaluated
 * again when a rebuild removes the row it reads. Rows are reached through the table helper from
 * OutsideCallerTest and edited by the local type helper.
 */
package app.ui.use;

import static app.ui.use.OutsideCallerTest.table;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

import app.ui.*;

/** Parts of the option table that the library joins itself, run by a caller in another package. */
class BindingsTest {
  /**
   * Wraps one group in a model and builds a panel with a default CellFactory.
   */
  private static TablePanel panel(ItemGroup group) {
    return new TablePanel(new OptionModel().addGroup(group), new CellFactory());
  }

  /**
   * Edits the value column of a row and commits the text; the commit result is not checked, since
   * refused input is part of what the tests try.
   */
  private static void type(JTable table, int row, String text) {
    assertTrue(table.editCellAt(row, 2));
    ((JTextField) table.getEditorComponent()).setText(text);
    table.getCellEditor().stopCellEditing();
  }

  @Test
  void numberCellKeepsToTheRangeTheCallerSet() {
    ObjectValue size = new ObjectValue("size", 2.5);
    size.put(ItemSettings.MIN_VALUE, 1.0);
    size.put(ItemSettings.MAX_VALUE, 10.0);
    size.put(ItemSettings.LOCALE, Locale.US);
    ObjectValue offset = new ObjectValue("offset", -3.0);
    offset.put(ItemSettings.MIN_VALUE, -10.0);
    offset.put(ItemSettings.MAX_VALUE, 10.0);
    offset.put(ItemSettings.LOCALE, Locale.US);
    JTable table = table(panel(new ItemGroup("").add(size).add(offset)));
    // 12 is above the maximum 10 and -2 below the minimum 1, so both are refused and 2.5 stays;
    // 7.5 is in range and is stored.
    type(table, 0, "12");
    assertEquals(2.5, size.getValue());
    type(table, 0, "-2");
    assertEquals(2.5, size.getValue());
    type(table, 0, "7.5");
    assertEquals(7.5, size.getValue());
    assertTrue(table.editCellAt(1, 2));
    // The editor shows -3.0 as -3.
    assertEquals("-3", ((JTextField) table.getEditorComponent()).getText());
    type(table, 1, "-2");
    assertEquals(-2.0, offset.getValue());
  }

  @Test
  void panelIsEnabledWhileAnyOfItsItemsIs() {
    BooleanValue a = new BooleanValue("a", true);
    StringOptionItem b = new StringOptionItem("b", "x");
    TablePanel panel = panel(new ItemGroup("").add(a).add(b));
    JComponent shown = panel.getPanel();
    TitledBorder border = new TitledBorder("Options");
    shown.setBorder(border);
    a.setProperty("enabled", false);
    // The panel stays enabled while b is still enabled and turns off only when both items are;
    // enabling b again moves the title colour away from the disabled one.
    assertTrue(shown.isEnabled());
    b.setProperty("enabled", false);
    assertFalse(shown.isEnabled());
    Color disabled = border.getTitleColor();
    b.setProperty("enabled", true);
    assertTrue(shown.isEnabled());
    assertNotEquals(disabled, border.getTitleColor());
  }

  @Test
  void boundItemIsEvaluatedAgainWhenARowItReadsLeavesThePanel() {
    BooleanValue source = new BooleanValue("s", true);
    BooleanValue target = new BooleanValue("t", false);
    TablePanel panel = panel(new ItemGroup("g").add(source).add(target));
    // Row 0 is the header of group g and rows 1 and 2 are source and target, so this is the
    // target's value cell.
    ChildItem row = (ChildItem) table(panel).getValueAt(2, 2);
    ConditionBinder binder = new ConditionBinder();
    binder.bind(panel, row, binder.matches(source, (node, cell) -> Boolean.TRUE.equals(cell.getValue())), false);
    assertEquals(Boolean.TRUE, target.getValue());
    panel.rebuild(new OptionModel().addGroup(new ItemGroup("").add(target)), null, new CellFactory());
    // After the rebuild the source row is gone, and evaluating the binding again sets the target
    // back to false.
    assertEquals(Boolean.FALSE, target.getValue());
  }
}
