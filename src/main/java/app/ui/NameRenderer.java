/*
 * Renders the name column, using the key name for item rows, the group name for group rows and the
 * string form for anything else. That name is looked up through the label source unless
 * suppression is on or no source is set. One shared DefaultTableCellRenderer is configured and
 * returned for every cell.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the name column: item key names and group names through the label provider, or as
 * they are when labels are suppressed.
 */
final class NameRenderer implements TableCellRenderer {
  private final DefaultTableCellRenderer delegate = new DefaultTableCellRenderer();
  private final boolean suppress;
  private StringSource labels;

  NameRenderer(StringSource labels, boolean suppress) {
    this.labels = labels;
    this.suppress = suppress;
  }

  void setLabelProvider(StringSource labels) {
    this.labels = labels;
  }

  public Component getTableCellRendererComponent(JTable table, Object node, boolean selected, boolean focused,
                                                 int row, int column) {
    String name = node instanceof ItemWrapper ? TablePanel.getKeyName(((ItemWrapper) node).getItem())
        : node instanceof GroupRow ? ((GroupRow) node).getName() : String.valueOf(node);
    String text = suppress || labels == null ? name : labels.lookup(name);
    delegate.getTableCellRendererComponent(table, text, selected, focused, row, column);
    // Group rows and other rows are always enabled; only an item row follows its own enabled
    // state.
    delegate.setEnabled(!(node instanceof ItemWrapper) || ((ItemWrapper) node).isEnabled());
    return delegate;
  }
}
