package app.ui;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * The plain label that option renderers draw through.
 */
class TableCellRendererDelegate extends DefaultTableCellRenderer {
}
