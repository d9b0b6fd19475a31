/*
 * Checks TablePanel's table of option rows: column 1 shows names, and column 2 shows values and
 * edits them through cell editors. The info layout puts an editor pane above the table that shows
 * the selected row's info text. The second test rebuilds a panel from a new model and checks that
 * group rows carry the expand icon and hide their items when deselected.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class TablePanelTest {
  /**
   * Returns the text on the renderer component after prepareRenderer has filled it in for that
   * cell.
   */
  private static String text(JTable table, int row, int column) {
    return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
  }

  @Test
  void editsItemsThroughTheRouterAndShowsInfo() {
    StringOptionItem name = new StringOptionItem("name", "x");
    ObjectValue size = new ObjectValue("size", 2.5);
    size.setProperty(ItemSettings.LOCALE, Locale.US);
    name.setProperty(CellFactory.INFO_KEY, "The name");
    OptionModel model = new OptionModel().addGroup(new ItemGroup("").add(name).add(size));
    model.setAttribute(CellFactory.LAYOUT_KEY, PanelLayout.INFO_TOP);
    TablePanel panel = new TablePanel(model, new CellFactory());
    JTable table = TablePanel.getTable(panel);

    assertEquals(2, table.getRowCount());
    assertEquals("name", text(table, 0, 1));
    assertEquals("x", text(table, 0, 2));
    // The Double is shown with the US locale set on the item, as 2.5.
    assertEquals("2.5", text(table, 1, 2));

    assertTrue(table.editCellAt(0, 2));
    ((JTextField) table.getEditorComponent()).setText("y");
    assertTrue(table.getCellEditor().stopCellEditing());
    assertEquals("y", name.getValue());
    assertTrue(table.editCellAt(1, 2));
    ((JTextField) table.getEditorComponent()).setText("4.5");
    // The text is parsed, so the item holds the Double 4.5 rather than the string.
    table.getCellEditor().stopCellEditing();
    assertEquals(4.5, size.getValue());
    assertTrue(table.editCellAt(0, 2));
    ((JTextField) table.getEditorComponent()).setText("z");
    // Cancelling drops the typed z, so the value stays y.
    panel.cancelEditing();
    assertFalse(table.isEditing());
    assertEquals("y", name.getValue());

    // INFO_TOP gives a vertical split with the info pane on top, wrapped in a scroll pane.
    JSplitPane split = (JSplitPane) panel.getPanel().getComponent(0);
    assertEquals(JSplitPane.VERTICAL_SPLIT, split.getOrientation());
    JEditorPane info = (JEditorPane) ((JScrollPane) split.getTopComponent()).getViewport().getView();
    table.setRowSelectionInterval(0, 0);
    assertTrue(info.getText().contains("The name"));
  }

  @Test
  void rebuildShowsGroupsThatExpandAndCollapse() {
    OptionModel first = new OptionModel().addGroup(new ItemGroup("").add(new BooleanValue("b", true)));
    TablePanel panel = new TablePanel(first, new CellFactory(), null);
    ObjectValue a = new ObjectValue("a", 1);
    OptionModel second = new OptionModel().addGroup(new ItemGroup("g1").add(a)).addGroup(new ItemGroup("g2"));
    panel.rebuild(second, null, new CellFactory());
    JTable table = TablePanel.getTable(panel);
    // Two group headers plus one item give three rows; the empty group g2 adds only its header.
    assertEquals(3, table.getRowCount());
    assertEquals("g1", text(table, 0, 1));
    assertSame(TablePanel.getExpandIcon(), ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).getIcon());
    ((GroupRow) table.getValueAt(0, 0)).setSelected(false);
    assertEquals(2, table.getRowCount());
  }
}
