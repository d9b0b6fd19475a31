package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * The option table: Tab and Shift+Tab walk the rows round, a click on a group row's icon
 * expands or collapses it.
 */
final class ItemTable extends JTable {
  ItemTable(final ItemTableModel model) {
    super(model);
    getActionMap().put("selectNextColumnCell", new RowNavigationAction(false, true));
    getActionMap().put("selectPreviousColumnCell", new RowNavigationAction(true, true));
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        if (row >= 0 && columnAtPoint(e.getPoint()) == 0 && model.getValueAt(row, 0) instanceof Selectable) {
          Selectable group = (Selectable) model.getValueAt(row, 0);
          group.setSelected(!group.isSelected());
          model.fireTableDataChanged();
        }
      }
    });
  }
}
