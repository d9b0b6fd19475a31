/*
 * Edits a table cell through a combo box whose entries, renderer and item listener come from an
 * option holder, with the holder's RENDERER_KEY and LISTENER_KEY options read once at
 * construction. After setContext supplies a ChildItem, each edit first calls updateItems, which
 * rebuilds the entries from a ValueArray context and, for bound contexts, swaps in the owner's
 * listener and renderer. The items field caches the last array loaded, so the list is only rebuilt
 * when the values change.
 */
package app.ui;

import java.awt.Component;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

class ComboBoxCellEditor extends DefaultCellEditor implements ItemHolder {
  /**
   * The cell being edited, shared with the composite renderer through setContext.
   */
  private ChildItem context;
  /**
   * Same array reference last loaded from the ValueArray context, compared against the fresh
   * values to skip needless rebuilds.
   */
  private Object[] items;
  /**
   * Currently attached listener, kept so it can be removed before a replacement is added.
   */
  private ItemListener itemListener;
  /**
   * Installed as the combo box renderer; it wraps whichever list renderer is chosen below.
   */
  private final CompositeCellRenderer renderer;

  public ComboBoxCellEditor(EnumOptionItem source, StringSource context) {
    // Uses the enum item's own options as the initial entries.
    this(source, source.getOptions(), context);
  }

  protected ComboBoxCellEditor(OptionItem holder, Object[] options, StringSource context) {
    super(new JComboBox());
    boolean flag = OptionItem.FLAG;
    JComboBox component = (JComboBox) getComponent();
    CellFactory.prepare(component);
    l1:
    {
      // A null options array leaves the combo box empty.
      if (options != null) {
        int i = 0;
        do {
          if (i >= options.length) break;
          component.addItem(options[i]);
          i++;
        } while (!flag);
      }
      renderer = new CompositeCellRenderer();
      component.setRenderer(renderer);
    }
    // Strips the borders of the combo box's JComponent children so it fits flush inside the table
    // cell.
    int i = 0;
    Object found;
    while (true) {
      if (i < component.getComponentCount()) {
        Component child = component.getComponent(i);
        found = child;
        if (flag) break;
        if (found instanceof JComponent) ((JComponent) child).setBorder(BorderFactory.createEmptyBorder());
        i++;
        if (!flag) continue;
      }
      found = holder.getOption(EnumOptionItem.RENDERER_KEY);
      break;
    }
    l4:
    {
      // A renderer stored under RENDERER_KEY is used if present; otherwise a ValueRenderer for
      // this holder is built.
      if (found instanceof ListCellRenderer) {
        renderer.setListRenderer((ListCellRenderer) found);
        if (!flag) break l4;
      }
      renderer.setListRenderer(new ValueRenderer(holder, context));
    }
    // A listener option of any other type, or none, leaves itemListener null.
    Object listener = holder.getOption(EnumOptionItem.LISTENER_KEY);
    if (listener instanceof ItemListener) {
      itemListener = (ItemListener) listener;
      component.addItemListener(itemListener);
    }
  }

  public ChildItem getContext() {
    return context;
  }

  /**
   * Forwards the cell to the renderer too, so rendering and item updates use the same context.
   */
  public void setContext(ChildItem cell) {
    context = cell;
    renderer.setContext(cell);
  }

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    // Entries must match the current context before DefaultCellEditor selects the value in the
    // combo box.
    updateItems();
    return super.getTableCellEditorComponent(table, value, isSelected, row, column);
  }

  private void updateItems() {
    boolean flag = OptionItem.FLAG;
    // Contexts that are not ValueArray instances keep the options set at construction.
    if (context != null && context instanceof ValueArray) {
      JComboBox component = (JComboBox) getComponent();
      Object[] options = ((ValueArray) context).getValues();
      l1:
      {
        if (ValueUtil.differs(items, options)) {
          // Rebuild happens only when ValueUtil.differs reports a change against the cached array;
          // a null array leaves the list empty.
          component.removeAllItems();
          if (options != null) {
            int i = 0;
            do {
              if (i >= options.length) break;
              component.addItem(options[i]);
              i++;
            } while (!flag);
          }
          items = options;
        }
      }
      // For bound values, listener and renderer are read from the owner, which must be an
      // EnumOptionItem or the cast throws ClassCastException.
      if (context.isBound()) {
        EnumOptionItem owner = (EnumOptionItem) context.getOwner();
        Object listener = owner.getOption(EnumOptionItem.LISTENER_KEY);
        // Nothing changes when the owner has no ItemListener or it is the one already attached.
        if (listener instanceof ItemListener && ValueUtil.differs(itemListener, listener)) {
          component.removeItemListener(itemListener);
          itemListener = (ItemListener) listener;
          component.addItemListener(itemListener);
        }
        Object listRenderer = owner.getOption(EnumOptionItem.RENDERER_KEY);
        // This replaces the combo box's renderer outright rather than the list renderer inside the
        // composite.
        if (listRenderer instanceof ListCellRenderer && ValueUtil.differs(component.getRenderer(), listRenderer)) {
          component.setRenderer((ListCellRenderer) listRenderer);
        }
      }
    }
  }
}
