/*
 * Reacts to settled table selection changes, reading the selected row through TablePanel's static
 * accessors.
 */
package app.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the info text of the selected item in the panel's info pane.
 */
final class SelectionListener implements ListSelectionListener {
  private final TablePanel panel;

  SelectionListener(TablePanel panel) {
    this.panel = panel;
  }

  public void valueChanged(ListSelectionEvent e) {
    // Intermediate drag events are skipped so the pane updates once per settled selection.
    if (e.getValueIsAdjusting()) return;
    int row = TablePanel.getTable(panel).getSelectedRow();
    // No selection gives row -1, which yields a null node.
    Object node = row < 0 ? null : TablePanel.getTableModel(panel).getValueAt(row, 2);
    Object info = node instanceof ItemWrapper ? ((ItemWrapper) node).getItem().getProperty(TablePanel.getInfoKey()) : null;
    // Non-wrapper cells and non-string properties pass null to the panel.
    TablePanel.setInfo(panel, info instanceof String ? (String) info : null);
  }
}
