/*
 * Shows an option model as a three-column table, with a group icon column, a name column and a
 * value column whose renderer and editor are picked per item from a CellFactory, optionally beside
 * an HTML info pane in a split pane. Items are first added as wrapper nodes under this panel,
 * grouped under GroupRow nodes unless the model has a single unnamed group. The table, routers and
 * colors are then built over that tree. Layout, name suppression and color scheme come from the
 * modifiers map first, then from model attributes, then from defaults. rebuild tears down the tree
 * and swaps in a new model while keeping the same table.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLEditorKit;

public class TablePanel extends OptionPanelBase {

    /**
     * Defaults read from the look and feel once per panel; applyColors falls back to these for any
     * field a supplied scheme leaves null.
     */
    private final ColorScheme colors = createColors();

    private OptionModel model;
    private JTable table;
    private ItemTableModel tableModel;
    private RendererRouter valueRenderer;
    private NameRenderer renderer;
    private EditorRouter cellEditor;

    private JComponent panel = new ValidatingPanel(new BorderLayout());
    /** Keeps the panel, and a titled border's title, enabled while any of its items is. */
    private final EnabledStateTracker enabledState = new EnabledStateTracker(panel);
    private JEditorPane infoPane;
    /**
     * Placeholder the info pane shows whenever there is no info text.
     */
    private static final String blankHtml;
    static {
        blankHtml = "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<br><br></html>";
    }

    private static final Icon collapsedIcon = UiDefaults.collapsedIcon();
    private static final Icon expandIcon = UiDefaults.expandedIcon();
    private static final String ownerKey = OptionItem.OWNER_PROPERTY;

    private static final String cellEditorKey = CellFactory.CELL_EDITOR_KEY;
    private static final String infoKey = CellFactory.INFO_KEY;

    static JTable getTable(final TablePanel panel) {
        return panel.table;
    }

    static void setInfo(final TablePanel pane, final String info) {
        pane.setInfoText(info);
    }

    static ItemTableModel getTableModel(final TablePanel panel) {
        return panel.tableModel;
    }

    static String getKeyName(final OptionItem item) {
        return qualifiedName(item);
    }

    static String getInfoKey() {
        return infoKey;
    }

    static String getCellEditorKey() {
        return cellEditorKey;
    }

    static Icon getExpandIcon() {
        return expandIcon;
    }

    static Icon getCollapsedIcon() {
        return collapsedIcon;
    }

    public TablePanel(final OptionModel model, 
	       final CellFactory factory) {
	this(model, factory, null);
    }

    /**
     * Adds the item nodes before building the table, then registers with the model. The modifiers
     * map may be null, in which case the lookups in buildPanel, createTable and applyColors fall
     * back to model attributes and defaults.
     */
    TablePanel(final OptionModel model, 
	       final CellFactory factory, 
	       final Map modifiers) {
	addItems(model);
	buildPanel(model, factory, modifiers);
	model.addEditor(this);
	this.model = model;
    }

    public Dimension getPanelSize() {
	return panel.getPreferredSize();
    }

    public void setPanelSize(final Dimension size) {
	panel.setPreferredSize(size);
    }

    public JComponent getPanel() {
	return panel;
    }

    OptionModel getModel() {
	return model;
    }

    Map getValues() {
	return cellEditor.getEditorMap();
    }

    /**
     * Reuses the existing table, renderers and editor router. The old tree is torn down and the
     * old model unregistered before the new items are added. The new model is registered and
     * stored only after the table has been told its data changed.
     */
    public void rebuild(final OptionModel model, final Map modifiers, 
		 final CellFactory factory) {
	// detach every child item from its parent node
	final java.util.List stack = new ArrayList();
	stack.add(this);
	// Depth-first walk with an explicit stack, starting at this panel: each child item is unlinked
	// from its parent node and dropped from the enabled-state tracking, and each container child
	// is pushed to be visited in turn.
	do {
	    final ContainerNode base = 
		(ContainerNode) stack.remove(stack.size() - 1);
	    if (base.getChildCount() > 0) {
		for (final Iterator it = base.children();
		    it.hasNext(); ) {
		    final Object node = it.next();
		    if (node instanceof ChildItem) {
			final ChildItem item = (ChildItem) node;
			item.getParentNode()
				 .removeChild(item);
			enabledState.removeSource(item);
		    }
		    if (node instanceof ContainerNode) {
			stack.add(node);
		    }
		}
	    }
	} while (stack.isEmpty() == false);

	removeAllChildren();
	// this.model still names the old model at this point, so the old model is the one that loses
	// this editor.
	this.model.removeEditor(this);
	addItems(model);

	// The label provider and editor map are swapped on the existing renderer and router, and the
	// old per-item renderers and editors are cleared before updateValues stores the new ones.
	renderer.setLabelProvider(factory.getLabelProvider());
	cellEditor.setEditorMap(modifiers);
	resetEditors();

	updateValues(model, factory);
	// The layout is not recomputed, so a rebuild keeps the info pane, or its absence, chosen when
	// the panel was first built.
	applyColors(model, modifiers);

	tableModel.fireTableDataChanged();
	model.addEditor(this);

	this.model = model;
    }

    public void cancelEditing() {
	if (table.isEditing())
	    table.getCellEditor().cancelCellEditing();
    }

    void setChanged(final boolean change) {
	updateChanged(change, this);
    }

    void setEditing(final boolean edit) {
	updateEditing(edit, this);
    }

    /**
     * Each color comes from a TableEditor-specific UI default, falling back to the matching Table
     * or Panel default and then to a fixed color. For example, the table background uses
     * TableEditor.table.background, else Table.background, else white. Grid and viewport colors
     * fall back to the panel background.
     */
    private ColorScheme createColors() {
	final Color panel =
	    UiDefaults.colorOrDefault("Panel.background", 
				    Color.gray);
	final Color tableBack =
	    UiDefaults.colorOrDefault("Table.background", 
				    Color.white);
	final Color tableFore =
	    UiDefaults.colorOrDefault("Table.foreground", 
				    Color.black);
	final Color selectBack =
	    UiDefaults.colorOrDefault("Table.selectionBackground", 
				    new Color(0xCC, 0xCC, 0xFF));
	final Color selectFore =
	    UiDefaults.colorOrDefault("Table.selectionForeground", 
				    Color.black);

	final ColorScheme colors = CellFactory.createColorScheme();
	colors.infoBackground = UiDefaults.colorOrDefault(
	    "TableEditor.info.background", tableBack);
	colors.infoForeground = UiDefaults.colorOrDefault(
	    "TableEditor.info.foreground", tableFore);
	colors.infoSelectionBackground = UiDefaults.colorOrDefault(
	    "TableEditor.info.selectionBackground", selectBack);
	colors.infoSelectionForeground = UiDefaults.colorOrDefault(
	    "TableEditor.info.selectionForeground", selectFore);

	colors.tableBackground = UiDefaults.colorOrDefault(
	    "TableEditor.table.background", tableBack);
	colors.tableForeground = UiDefaults.colorOrDefault(
	    "TableEditor.table.foreground", tableFore);
	colors.tableSelectionBackground = UiDefaults.colorOrDefault(
	    "TableEditor.table.selectionBackground", selectBack);
	colors.tableSelectionForeground = UiDefaults.colorOrDefault(
	    "TableEditor.table.selectionForeground", selectFore);
	colors.gridColor = UiDefaults.colorOrDefault(
	    "TableEditor.table.gridColor", panel);
	colors.viewportBackground = UiDefaults.colorOrDefault(
	    "TableEditor.table.viewportBackground", panel);

	return colors;
    }

    /**
     * A single group with an empty name counts as ungrouped, and its items hang directly under the
     * panel. Otherwise each group gets a GroupRow node holding its items. Either way each
     * item is linked back to its wrapper.
     */
    private void addItems(final OptionModel model) {
	final int groupCount = model.getGroupCount();
	// no groups?
	if (groupCount == 1 && model.getGroup(0).getName()
						       .length() == 0) {
	    final ItemGroup group = model.getGroup(0);
	    for (int index = 0, count = group.getItemCount();
		 index < count; 
		 ++index) {
		final OptionItem item = group.getItem(index);
		final ItemWrapper wrapper = 
		    ItemWrapper.create(item);
		addChild(wrapper);
		item.setWrapper(wrapper);
		// Each wrapper is tracked so the panel's enabled state follows its items; rebuild removes
		// them again.
		enabledState.addSource(wrapper);
	    }
	} else {
	    // add groups and items
	    for (int gr_index = 0; 
		 gr_index < groupCount; 
		 ++gr_index) {
		final ItemGroup group_wrapped =
		    model.getGroup(gr_index);
		final GroupRow wrapper = 
		    new GroupRow(group_wrapped);
		addChild(wrapper);
		final int count = group_wrapped.getItemCount();
		for (int index = 0; index < count; ++index) {
		    final OptionItem item = 
			group_wrapped.getItem(index);
		    final ItemWrapper itemW = 
			ItemWrapper.create(item);
		    wrapper.addChild(itemW);
		    item.setWrapper(itemW);
		    enabledState.addSource(itemW);
		}
	    }
	}
    }

    private JComponent buildPanel(final OptionModel model, 
    				  final CellFactory factory, 
				  final Map modifiers) {
	table = createTable(model, factory, modifiers);
	final JScrollPane scroller = new JScrollPane(table);
	// Layout lookup: a PanelLayout in the modifiers wins, then one stored as a model attribute,
	// then PanelLayout.DEFAULT. A value of any other type at a stage is ignored.
	Object value = 
	    (modifiers == null) ? null :
		    modifiers.get(CellFactory.LAYOUT_KEY);
	value = 
	    (value instanceof PanelLayout) ? value :
	            model.getAttribute(CellFactory.LAYOUT_KEY);
	value = 
	    (value instanceof PanelLayout) ? value : 
		    PanelLayout.DEFAULT;
	// Layouts are compared by identity. NO_INFO leaves infoPane null, which setInfoText and
	// applyColors check before touching it.
	if (PanelLayout.NO_INFO == value) {
	    panel.add(scroller, BorderLayout.CENTER);
	    applyColors(model, modifiers);
	    return panel;
	}

//	create layout with info window
	infoPane = new JEditorPane("text/html", blankHtml);
	infoPane.setEditable(false);
	// INFO_LEFT and INFO_RIGHT place the panes side by side; every other layout stacks them
	// vertically.
	final int split = 
	    ((PanelLayout.INFO_LEFT == value) || 
	     (PanelLayout.INFO_RIGHT == value)) ? 
		JSplitPane.HORIZONTAL_SPLIT :
		JSplitPane.VERTICAL_SPLIT;
	final JSplitPane divider;
	if (PanelLayout.INFO_LEFT == value ||
	    PanelLayout.INFO_TOP == value) {
	    divider = new JSplitPane(split, 
		new JScrollPane(infoPane), scroller);
	    // The info pane comes first here, and weight 0 gives any extra space to the table on the
	    // right or bottom.
	    divider.setResizeWeight(0.0);
	    divider.setOneTouchExpandable(true);
	    panel.add(divider, BorderLayout.CENTER);
	    applyColors(model, modifiers);
	    return panel;
	} else {
	    divider = new JSplitPane(split, 
		scroller, new JScrollPane(infoPane));
	    // The table comes first here, and weight 1 gives it the extra space, so the info pane
	    // keeps its size when the panel is resized.
	    divider.setResizeWeight(1.0);
	    divider.setOneTouchExpandable(true);
	    panel.add(divider, BorderLayout.CENTER);
	    applyColors(model, modifiers);
	    return panel;
	}
    }

    private JTable createTable(final OptionModel model, 
    			       final CellFactory factory, 
			       final Map modifiers) {
	// Name suppression is looked up like the layout, modifiers first and then model attribute.
	// Only Boolean.TRUE turns it on, so a missing or non-boolean value means off.
	Object suppress =
	   (modifiers == null) ? null :
	            modifiers.get(CellFactory.SUPPRESS_KEY);
	suppress = 
	 (suppress instanceof Boolean) ? suppress :
	        model.getAttribute(CellFactory.SUPPRESS_KEY);

	// The routers start empty; updateValues fills them with one renderer and one editor per item
	// before the columns are configured.
	tableModel = new ItemTableModel(this);
	valueRenderer = new RendererRouter(colors.gridColor);
	cellEditor = new EditorRouter(modifiers);
	renderer = 
	    new NameRenderer(factory.getLabelProvider(), 
			      Boolean.TRUE.equals(suppress));

	final JTable table = new ItemTable(tableModel);
	table.getSelectionModel()
	     .addListSelectionListener(
	    new SelectionListener(this));
	addPropertyChangeListener("ItemEditor.fontName", 
		       new TableRepaintListener(table));
	updateValues(model, factory);

	// setup custom renderers, the icon needs a border
	int height = Math.max(collapsedIcon.getIconWidth() + 2, 
			      table.getRowHeight());
	// Column 0 is fixed to the wider of the icon width plus a 2-pixel border and the row height: a
	// 9-pixel icon with 16-pixel rows gives 16.
	final TableColumnModel tcm = table.getColumnModel();
	TableColumn column = tcm.getColumn(0);
	column.setMinWidth(height);
	column.setPreferredWidth(height);
	column.setMaxWidth(height);
	column.setResizable(false);
	column.setCellRenderer(
	    new GroupIconRenderer(colors.gridColor));

	column = tcm.getColumn(1);
	column.setCellRenderer(renderer);

	// Only column 2 is given a cell editor here; the icon and name columns get renderers only.
	column = tcm.getColumn(2);
	column.setCellRenderer(valueRenderer);
	column.setCellEditor(cellEditor);

	return table;
    }

    private void resetEditors() {
	valueRenderer.clearRenderers();
	cellEditor.clearEditors();
    }

    /**
     * Visits every item in every group, however addItems arranged the tree, and stores the
     * factory's renderer and editor for it.
     */
    private void updateValues(final OptionModel model, 
    			      final CellFactory factory) {
	for (int gr_index = 0, group_count = model.getGroupCount(); 
	     gr_index < group_count; 
	     ++gr_index) {
	    final ItemGroup group =
		model.getGroup(gr_index);
	    for (int index = 0, count = group.getItemCount(); 
		 index < count; ++index) {
		final OptionItem item = 
		    group.getItem(index);
		valueRenderer.storeRenderer(item, 
				    factory.getRenderer(item));
		cellEditor.storeEditor(item, 
				    factory.getEditor(item));
	    }
	}
    }

    /**
     * Ignored when the layout has no info pane. Null or empty text shows the blank placeholder,
     * and text BasicHTML recognises as HTML is used as is. Plain text such as "Port number"
     * becomes "<html>Port number</html>".
     */
    private void setInfoText(final String info) {
	if (infoPane != null) {
	    if (info == null || info.length() == 0)
		infoPane.setText(blankHtml);
	    else {
		if (BasicHTML.isHTMLString(info))
		    infoPane.setText(info);
		else {
		    final StringBuffer buffer =
			new StringBuffer();
		    buffer.append("<html>")
			  .append(info)
			  .append("</html>");
		    infoPane.setText(
					buffer.toString());
		}
	    }
	    // Moving the caret to 0 scrolls the info pane back to the top for each new text.
	    infoPane.setCaretPosition(0);
	}
    }

    private static String qualifiedName(final OptionItem item) {
	final String group = 
	    (String) item.getAttribute(ownerKey);
	// Example: owner attribute "network" and name "port" give "network.port"; a null or empty
	// owner gives just "port".
	final String value =
	    (group != null && group.length() > 0) ? 
		group + "." + item.getName() : 
		item.getName();
	return value;
    }

    private void applyColors(final OptionModel model, 
    			     final Map modifiers) {
	Object scheme = null;
	final String key = CellFactory.COLOR_SCHEME_KEY;

	// Scheme lookup works like the layout lookup: modifiers, then model attribute, then the
	// panel's own defaults. Within a supplied scheme, each null field falls back to the matching
	// default, so a scheme may set only a few colors.
	scheme = 
	    (modifiers == null) ? null :
		modifiers.get(key);
	scheme = 
	    (scheme instanceof ColorScheme) ? scheme :
			model.getAttribute(key);
	scheme = 
	    (scheme instanceof ColorScheme) ? 
			scheme : colors;
	Color color =
	((ColorScheme) scheme).tableBackground != null ?
	    ((ColorScheme) scheme).tableBackground : colors.tableBackground;
	table.setBackground(color);
	color =
	    ((ColorScheme) scheme).tableForeground != null ?
		((ColorScheme) scheme).tableForeground : colors.tableForeground;
	table.setForeground(color);
	color =
	    ((ColorScheme) scheme).tableSelectionBackground != null ?
		((ColorScheme) scheme).tableSelectionBackground : colors.tableSelectionBackground;
	table.setSelectionBackground(color);
	color =
	    ((ColorScheme) scheme).tableSelectionForeground != null ?
		((ColorScheme) scheme).tableSelectionForeground : colors.tableSelectionForeground;
	table.setSelectionForeground(color);
	color =
	    ((ColorScheme) scheme).gridColor != null ?
		((ColorScheme) scheme).gridColor : colors.gridColor;
	table.setGridColor(color);

	color = 
	     ((ColorScheme) scheme).viewportBackground != null ?
		    ((ColorScheme) scheme).viewportBackground : colors.viewportBackground;
	// The table sits in a JScrollPane, so its parent is normally the viewport, whose background
	// shows where the table has no rows.
	Container parent;
	while ((parent = table.getParent()) != null) {
	    if (parent instanceof JViewport) {
		parent.setBackground(color);
		break;
	    }
	    if (parent instanceof JScrollPane) {
		((JScrollPane) parent).
		   getViewport().setBackground(color);
		break;
	    }
	}

	// Without an info pane, only the table colors apply.
	if (infoPane == null)
	    return;

	color = 
	    ((ColorScheme) scheme).infoBackground != null ?
		((ColorScheme) scheme).infoBackground : colors.infoBackground;
	infoPane.setBackground(color);
	color =
	    ((ColorScheme) scheme).infoForeground != null ?
		((ColorScheme) scheme).infoForeground : colors.infoForeground;
	infoPane.setForeground(color);
	// The foreground is also written into the HTML style sheet's body style so that rendered HTML
	// text uses the same color. The cast holds because the pane was created with text/html.
	StyleConstants.setForeground(
	    ((HTMLEditorKit) infoPane.getEditorKit())
	    .getStyleSheet().getStyle("body"), color);
	color =
	    ((ColorScheme) scheme).infoSelectionBackground != null ?
		((ColorScheme) scheme).infoSelectionBackground : colors.infoSelectionBackground;
	infoPane.setSelectionColor(color);
	color =
	    ((ColorScheme) scheme).infoSelectionForeground != null ?
		((ColorScheme) scheme).infoSelectionForeground : colors.infoSelectionForeground;
	infoPane.setSelectedTextColor(color);
    }
}
