/*
 * Repaints its table on every property change it receives, whatever the property.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

final class TableRepaintListener implements PropertyChangeListener {
  final JTable table;

  TableRepaintListener(JTable table) {
    this.table = table;
  }

  public void propertyChange(PropertyChangeEvent event) {
    table.repaint();
  }
}
