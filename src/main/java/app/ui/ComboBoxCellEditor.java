package app.ui;

import java.awt.Component;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

/**
 * Table cell editor on a combo box whose items, list renderer and item listener come from options
 * on the holder.
 */
class ComboBoxCellEditor extends DefaultCellEditor implements ItemHolder {
  private ChildItem value;
  private Object[] items;
  private ItemListener itemListener;
  private final CompositeCellRenderer renderer;

  public ComboBoxCellEditor(OptionsSource source, StringSource context) {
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
      // The combo box renders through this composite, and setValue later hands it the edited item
      // as context.
      renderer = new CompositeCellRenderer();
      component.setRenderer((ListCellRenderer) renderer);
    }
    // Each child component of the combo box has its border cleared so the editor draws without
    // inner borders.
    int i = 0;
    Object o1;
    while (true) {
      if (i < component.getComponentCount()) {
        Component component1 = component.getComponent(i);
        o1 = component1;
        if (flag) break;
        if (o1 instanceof JComponent) ((JComponent) component1).setBorder(BorderFactory.createEmptyBorder());
        i++;
        if (!flag) continue;
      }
      o1 = holder.getOption(OptionsSource.RENDERER_KEY);
      break;
    }
    Object o2 = o1;
    l4:
    {
      // A renderer stored under RENDERER_KEY is used if present; otherwise a ValueRenderer for
      // this holder is built.
      if (o2 instanceof ListCellRenderer) {
        renderer.setListRenderer((ListCellRenderer) o2);
        if (!flag) break l4;
      }
      renderer.setListRenderer((ListCellRenderer) new ValueRenderer(holder, context));
    }
    // The listener is remembered so updateItems can later detach it before attaching a
    // replacement.
    Object o3 = holder.getOption(OptionsSource.LISTENER_KEY);
    if (o3 instanceof ItemListener) {
      itemListener = (ItemListener) o3;
      component.addItemListener(itemListener);
    }
  }

  public ChildItem getContext() {
    return value;
  }

  /**
   * The renderer also receives the item so list cells draw in its context.
   */
  public void setContext(ChildItem f) {
    value = f;
    renderer.setContext(f);
  }

  /**
   * Items are refreshed before every edit so the list matches the current value's options.
   */
  public Component getTableCellEditorComponent(JTable table, Object o1, boolean z, int i, int i1) {
    updateItems();
    return super.getTableCellEditorComponent(table, o1, z, i, i1);
  }

  private void updateItems() {
    boolean flag = OptionItem.FLAG;
    // Only ValueArray values supply their own option list; other values keep the items loaded by
    // the constructor.
    if (value != null && value instanceof ValueArray) {
      JComboBox component = (JComboBox) getComponent();
      Object[] options = ((ValueArray) value).getValues();
      l1:
      {
        if (ValueUtil.differs(items, options)) {
          component.removeAllItems();
          if (options != null) {
            int i = 0;
            do {
              if (i >= options.length) break;
              component.addItem(options[i]);
              i++;
            } while (!flag);
          }
          // Remembered so the next call compares against the options last loaded.
          items = options;
        }
      }
      // For bound values, listener and renderer are read from the owner, which must be an
      // OptionsSource or the cast throws ClassCastException.
      if (value.isBound()) {
        OptionsSource x1 = (OptionsSource) value.getOwner();
        Object o1 = x1.getOption(OptionsSource.LISTENER_KEY);
        if (o1 instanceof ItemListener && ValueUtil.differs(itemListener, o1)) {
          // The old listener is detached first so the combo box does not keep both.
          component.removeItemListener(itemListener);
          itemListener = (ItemListener) o1;
          component.addItemListener(itemListener);
        }
        Object o2 = x1.getOption(OptionsSource.RENDERER_KEY);
        if (o2 instanceof ListCellRenderer && ValueUtil.differs(component.getRenderer(), o2)) {
          component.setRenderer((ListCellRenderer) o2);
        }
      }
    }
  }
}
