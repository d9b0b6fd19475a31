/*
 * Renders a table column of group markers: GroupRow cells get a centred expand or collapse icon,
 * all other cells a blank.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Draws GroupRow cells as an expanded or collapsed icon and every other cell empty, both on the
 * table's grid colour.
 */
final class GroupIconRenderer implements TableCellRenderer {
  /**
   * Blank renderer for cells that are not GroupRow values.
   */
  final DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
  /**
   * Text is cleared once here and never set again, so only the icon shows.
   */
  final DefaultTableCellRenderer iconRenderer = new DefaultTableCellRenderer();

  public GroupIconRenderer(Color color) {
    iconRenderer.setText("");
    // This colour is overwritten with the table's grid colour on every GroupRow render.
    iconRenderer.setBackground(color);
    iconRenderer.setHorizontalAlignment(SwingConstants.CENTER);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                 int row, int column) {
    if (value instanceof GroupRow) {
      // A checked row shows the expand icon, an unchecked one the collapsed icon.
      iconRenderer.setIcon(((GroupRow) value).isChecked() ? TablePanel.getExpandIcon() : TablePanel.getCollapsedIcon());
      iconRenderer.setBackground(table.getGridColor());
      return iconRenderer;
    } else {
      // Passing null and false for selection and focus yields an empty cell without selection
      // highlighting.
      defaultRenderer.getTableCellRendererComponent(table, null, false, false, row, column);
      defaultRenderer.setBackground(table.getGridColor());
      return defaultRenderer;
    }
  }
}
