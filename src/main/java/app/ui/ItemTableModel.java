package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Rows of a TablePanel: its groups, each followed by its items while expanded. Every column holds
 * the row's node; column 2 edits the item's value.
 */
final class ItemTableModel extends AbstractTableModel {
  private final TablePanel panel;

  ItemTableModel(TablePanel panel) {
    this.panel = panel;
  }

  TablePanel getTablePanel() {
    return panel;
  }

  private List rows() {
    List rows = new ArrayList();
    for (Iterator it = panel.children(); it.hasNext(); ) {
      Object node = it.next();
      rows.add(node);
      if (node instanceof GroupRow && ((GroupRow) node).isChecked()) {
        for (Iterator items = ((GroupRow) node).children(); items.hasNext(); ) rows.add(items.next());
      }
    }
    return rows;
  }

  public int getRowCount() {
    return rows().size();
  }

  public int getColumnCount() {
    return 3;
  }

  public Object getValueAt(int row, int column) {
    return rows().get(row);
  }

  /** Group rows are selected as a whole, item rows at their value cell. */
  boolean isSelectable(int row) {
    return rows().get(row) instanceof GroupRow;
  }

  public boolean isCellEditable(int row, int column) {
    Object node = rows().get(row);
    return column == 2 && node instanceof ItemWrapper && ((ItemWrapper) node).isEditableItem();
  }

  public void setValueAt(Object value, int row, int column) {
    ((ItemWrapper) rows().get(row)).setValue(value);
    fireTableRowsUpdated(row, row);
  }
}
