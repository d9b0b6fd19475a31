package app.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import app.util.Converter;

/**
 * A cell renderer for Items with complex Java values.  The value is turned
 * into text and drawn by a delegate renderer.
 */
class CellRenderer implements TableCellRenderer, ItemHolder {
    /**
     * One delegate component is reused for every cell. Each call must reset the text, tooltip,
     * background and enabled state it sets.
     */
    private TableCellRendererDelegate delegateRenderer = new TableCellRendererDelegate();
    private Converter valueFormatter = new PathConverter();
    private ChildItem context;

    public CellRenderer() {
    }

    public ChildItem getContext() {
        return context;
    }

    public void setContext(ChildItem cell) {
        context = cell;
    }

    /**
     * Renders an Item with complex values, using an internal {@link Converter}
     * instance to format values in a canonical fashion.
     *
     * @param table      the JTable to render into.
     * @param cellValue  the value that the item wrapper holds
     * @param isSelected a boolean, true if the cell is selected
     * @param hasFocus   a boolean, true if the cell has focus
     * @param row        the row number of the item wrapper's row
     * @param column     the column number of this item wrapper's column
     *
     * @return a Component to render the object
     */
    public Component getTableCellRendererComponent(JTable table, Object cellValue,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        // setContext must have been called first, since the undefined and enabled state come from
        // that item.
        boolean undefined = context.isUndefined();
        String value = textOf(cellValue);

        // Undefined items show empty text, yet the formatted value still decides the tooltip.
        delegateRenderer.getTableCellRendererComponent
                (table, !undefined ? value : "", isSelected, hasFocus, row, column);

        // Text that is empty or only whitespace gets no tooltip.
        if (value.trim().length() > 0) {
            delegateRenderer.setToolTipText(value);

            if (OptionItem.debugFlag) {
                delegateRenderer.setToolTipText(null);
            }
        } else {
            delegateRenderer.setToolTipText(null);
        }

        // Selected cells keep whatever background the delegate set.
        if (!isSelected)
            delegateRenderer.setBackground
                    (!undefined ?
                            table.getBackground() :
                            UiDefaults.undefinedColor());

        delegateRenderer.setEnabled(context.isEnabled());

        return delegateRenderer;
    }

    /**
     * A null value is formatted as type Object.
     */
    private String textOf(Object cellValue) {
        Class type;
        if (cellValue != null)
            type = cellValue.getClass();
        else
            type = Object.class;

        return valueFormatter.format(cellValue, type);
    }

}
