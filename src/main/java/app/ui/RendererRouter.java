/*
 * Picks the value-column renderer for each row. An ItemWrapper row uses the renderer stored under
 * its item's key name, else a default label. Any other row gets an empty cell on the table's grid
 * colour.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the value column: each item row through the renderer stored for its key name, group
 * rows empty on the grid colour.
 */
final class RendererRouter implements TableCellRenderer {
  private final Map renderersByKey = new HashMap();
  private final DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
  private final DefaultTableCellRenderer groupRenderer = new DefaultTableCellRenderer();

  RendererRouter(Color grid) {
    groupRenderer.setBackground(grid);
  }

  void storeRenderer(OptionItem item, TableCellRenderer renderer) {
    // A null renderer is skipped, which keeps any renderer stored earlier for that key.
    if (renderer != null) renderersByKey.put(TablePanel.getKeyName(item), renderer);
  }

  void clearRenderers() {
    renderersByKey.clear();
  }

  public Component getTableCellRendererComponent(JTable table, Object node, boolean selected, boolean focused,
                                                 int row, int column) {
    if (!(node instanceof ItemWrapper)) {
      groupRenderer.getTableCellRendererComponent(table, null, false, false, row, column);
      // The colour is read again on each call, so the cell follows the table's current grid colour
      // rather than the one given to the constructor.
      groupRenderer.setBackground(table.getGridColor());
      return groupRenderer;
    }
    ItemWrapper wrapper = (ItemWrapper) node;
    TableCellRenderer renderer = (TableCellRenderer) renderersByKey.get(TablePanel.getKeyName(wrapper.getItem()));
    if (renderer == null) renderer = defaultRenderer;
    // One renderer serves every row with the same key name, so it is given this row's wrapper
    // before it paints.
    if (renderer instanceof ItemHolder) ((ItemHolder) renderer).setContext(wrapper);
    return renderer.getTableCellRendererComponent(table, wrapper.getValue(), selected, focused, row, column);
  }
}
