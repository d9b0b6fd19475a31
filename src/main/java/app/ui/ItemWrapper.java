/*
 * Adapts one OptionItem as a row of the option table. The value, the undefined flag and listener
 * registration all pass straight through to the item, except that getValue hides the value of an
 * undefined item. The parent field is assigned from outside this class; changed walks up it to the
 * enclosing TablePanel and repaints that panel's table.
 */
package app.ui;

import java.beans.PropertyChangeListener;

/**
 * Table row of one option item. Its events are the item's: "value", and "enabled" set as an
 * item property.
 */
final class ItemWrapper implements ChildItem, CellEntry, Observable {
  private final OptionItem item;
  ContainerNode parent;

  private ItemWrapper(OptionItem item) {
    this.item = item;
  }

  static ItemWrapper create(OptionItem item) {
    return new ItemWrapper(item);
  }

  OptionItem getItem() {
    return item;
  }

  public OptionItem getOptionItem() {
    return item;
  }

  public Object getOwner() {
    return item;
  }

  public ContainerNode getParentNode() {
    return parent;
  }

  /** Null while the item is undefined. */
  public Object getValue() {
    return item.isUndefined() ? null : item.getValue();
  }

  public void setValue(Object value) {
    item.setValue(value);
  }

  public boolean isUndefined() {
    return item.isUndefined();
  }

  public boolean isEnabled() {
    // Only an explicit Boolean.FALSE disables the row; a missing property or any other value
    // counts as enabled.
    return !Boolean.FALSE.equals(item.getProperty("enabled"));
  }

  /**
   * ItemTableModel uses this check to allow editing of column 2, so a disabled row stays read-only
   * even if its item allows editing.
   */
  public boolean isEditableItem() {
    return isEnabled() && item.isValueEditable();
  }

  public boolean isBound() {
    return true;
  }

  public boolean isValid() {
    return true;
  }

  public boolean isItem() {
    return true;
  }

  Object getAttribute(String key) {
    return item.getAttribute(key);
  }

  /** Repaints the table of the panel this row belongs to. */
  void changed() {
    ContainerNode node = parent;
    while (node != null && !(node instanceof TablePanel)) node = node.parent;
    // A row with no TablePanel among its ancestors repaints nothing.
    if (node != null) TablePanel.getTable((TablePanel) node).repaint();
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    item.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    item.removePropertyChangeListener(l);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener l) {
    item.addPropertyChangeListener(name, l);
  }

  public void removePropertyChangeListener(String name, PropertyChangeListener l) {
    item.removePropertyChangeListener(name, l);
  }
}
