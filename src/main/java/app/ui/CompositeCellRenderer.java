/*
 * Renders list and table cells by passing each call to a replaceable list or table renderer.
 * Built-in Swing default renderers are kept for OptionItem.NULL_VALUE and as the list fallback. A
 * context item set here is passed on to any of the four renderers that are also ItemHolders.
 */
package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

final class CompositeCellRenderer implements ListCellRenderer, TableCellRenderer, ItemHolder
{
	/**
	 * The two defaults are created once in the constructor and never replaced, so NULL_VALUE
	 * handling does not depend on what is installed later.
	 */
	private final ListCellRenderer defaultListRenderer;
	private final TableCellRenderer defaultTableRenderer;
	private ListCellRenderer listRenderer;
	private TableCellRenderer tableRenderer;
	private ChildItem context;

	public CompositeCellRenderer()
	{
		super();
		listRenderer = defaultListRenderer = new DefaultListCellRenderer();
		tableRenderer = defaultTableRenderer = new DefaultTableCellRenderer();
	}

	public ListCellRenderer getListRenderer()
	{
		return listRenderer;
	}

	public void setListRenderer(final ListCellRenderer c)
	{
		// A null list renderer reinstates the default list renderer instead of clearing the field
		// when OptionItem.altFlow is false.
		if (c == null) {
			listRenderer = defaultListRenderer;
			if (!OptionItem.altFlow) return;
		}
		listRenderer = c;
	}

	public Component getListCellRendererComponent(final JList list, final Object val, final int index,
			final boolean isSelected, final boolean cellHasFocus)
	{
		// OptionItem.NULL_VALUE is always drawn by the default renderer as a null value, whatever list
		// renderer is installed.
		if (val == OptionItem.NULL_VALUE) return defaultListRenderer.getListCellRendererComponent(list, null, index, isSelected, cellHasFocus);
		return listRenderer.getListCellRendererComponent(list, val, index, isSelected, cellHasFocus);
	}

	public TableCellRenderer getTableRenderer()
	{
		return tableRenderer;
	}

	public void setTableRenderer(final TableCellRenderer r)
	{
		// The renderer is stored as given, with no fallback to the default as in setListRenderer.
		tableRenderer = r;
	}

	public Component getTableCellRendererComponent(final JTable table, final Object val, final boolean isSelected,
			final boolean hasFocus, final int row, final int col)
	{
		// This follows the same rule as the list path: NULL_VALUE goes to the default table
		// renderer as a null value.
		if (val == OptionItem.NULL_VALUE) return defaultTableRenderer.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, col);
		return tableRenderer.getTableCellRendererComponent(table, val, isSelected, hasFocus, row, col);
	}

	public void setContext(final ChildItem context)
	{
		this.context = context;
		// Both defaults and both current renderers are updated, so the context is kept after a
		// later swap back to a default renderer. A renderer installed after this call does not get
		// the context until setContext runs again.
		if (defaultTableRenderer instanceof ItemHolder) ((ItemHolder)defaultTableRenderer).setContext(context);
		if (tableRenderer instanceof ItemHolder) ((ItemHolder)tableRenderer).setContext(context);
		if (defaultListRenderer instanceof ItemHolder) ((ItemHolder)defaultListRenderer).setContext(context);
		if (listRenderer instanceof ItemHolder) ((ItemHolder)listRenderer).setContext(context);
	}

	public ChildItem getContext()
	{
		return context;
	}
}
