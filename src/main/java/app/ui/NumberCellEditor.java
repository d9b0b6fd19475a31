package app.ui;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Edits numeric cells in a text field; the allowed range and locale come from the cell passed to
 * setContext.
 */
class NumberCellEditor extends DefaultCellEditor implements ItemHolder
{
	private Number value;
	private ChildItem context;
	private DoubleRangeFormat formatter;
	private DoubleDocument document;

	public NumberCellEditor(final DoubleDocument doc)
	{
		super(CellFactory.newTextField());
		final JTextField field = (JTextField)editorComponent;
		field.setDocument(doc);
		delegate = new TextFieldCellEditorDelegate(this, field);
		document = doc;
		value = null;
		context = null;
		formatter = null;
	}

	public ChildItem getContext()
	{
		return context;
	}

	public void setContext(final ChildItem cell)
	{
		final boolean flag = OptionItem.altFlow;
		this.context = cell;
		// cell must not be null, and setContext must run before stopCellEditing, since formatter
		// is null until then.
		final OptionItem item = cell.getOptionItem();
		final Object minValue = item.getProperty(ItemSettings.MIN_VALUE);
		final Object maxValue = item.getProperty(ItemSettings.MAX_VALUE);
		BigDecimal min;
		// Only Double bounds are used; any other type or a missing value falls back to the
		// format's full range.
		if (minValue instanceof Double) {
			// Going through toString keeps the short decimal form, e.g. 0.1 stays 0.1 rather than
			// its exact binary expansion.
			min = new BigDecimal(minValue.toString());
			if (flag) min = DoubleRangeFormat.MIN;
		}
		else min = DoubleRangeFormat.MIN;
		BigDecimal max;
		if (maxValue instanceof Double) {
			max = new BigDecimal(maxValue.toString());
			if (flag) max = DoubleRangeFormat.MAX;
		}
		else max = DoubleRangeFormat.MAX;
		final Locale loc = (Locale)item.getProperty(ItemSettings.LOCALE);
		formatter = new DoubleRangeFormat(loc, min, max);
		document.setFormat(DoubleDocument.formatFor(loc));
		document.setNegative(min.signum() < 0);
	}

/**
 * return the current editor value
 * @return the current editor value
 */
	public Object getCellEditorValue()
	{
		return value;
	}

/**
 * return the editor component, initialised with the given cell value
 * @param table the table using the cell-editor
 * @param value the current cell value
 * @param isSelected true if the cell is selected
 * @param row the row
 * @param column the column
 * @return the editor component
 */
	public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column)
	{
		// The cell value must be a Number or null, otherwise the cast throws ClassCastException.
		this.value = (Number)value;
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

/**
 * stop editing the cell, parsing the entered text as its new value
 * @return true if the cell editor was successfully stopped, false otherwise
 */
	public boolean stopCellEditing()
	{
		final String s = (String)super.getCellEditorValue();
		// Empty or unparsable text keeps the previous value, and editing still stops.
		if (s != null && s.length() != 0) {
			try {
				value = formatter.parse(s);
			}
			catch (NumberFormatException x) {}
		}
		return super.stopCellEditing();
	}

	static DoubleRangeFormat formatterOf(final NumberCellEditor numEditor)
	{
		return numEditor.formatter;
	}

	static class TextFieldCellEditorDelegate extends DefaultCellEditor.EditorDelegate {

	   // ------------------------------------------------------------------ instance variables

	   private final NumberCellEditor editor;
	   private final JTextField textField;

	   // ------------------------------------------------------------------ constructors

	   TextFieldCellEditorDelegate( NumberCellEditor editor, JTextField textField ) {
	      // EditorDelegate is an inner class of DefaultCellEditor, so editor serves as its enclosing
	      // instance.
	      editor.super();
	      this.editor = editor;
	      this.textField = textField;
	   }

	   // ------------------------------------------------------------------ control methods

	   public void setValue( Object value ) {
	      String s = formatterOf( editor ).format( value, Double.class );
	      // A null formatted result shows as empty text.
	      textField.setText( s != null ? s : "" );
	   }

	   public Object getCellEditorValue() {
	      // Returns the raw text, not a parsed number.
	      return textField.getText();
	   }

	}
}
