package app.ui;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An option item: a named, typed value with attributes, bound and vetoable change events.
 */
public abstract class OptionItem implements BeanListenerRegistry, Observable, PropertyStore {
  /** Flags left by the obfuscator; they stay false. */
  static boolean debugFlag, altFlow, FLAG;
  /** Property holding the collection of OptionGroups the item belongs to. */
  public static final String groupsKey = "Store.groups";
  /** Attribute holding the owner prefix of the item's key name. */
  public static final String OWNER_PROPERTY = "Store.owner";
  /** Name of the value property. */
  public static final String PROPERTY = "value";
  static final Color fallbackColor = Color.lightGray;
  static final Color DEFAULT_COLOR = Color.black;
  /** A list or table value drawn as null. */
  static final Object NULL_VALUE = new Object();

  private final ObservableBean bean = new ObservableBean(this);
  private final String name;
  private Class valueClass;
  private ItemWrapper wrapper;
  private boolean undefined;
  private final List editors = new ArrayList();

  protected OptionItem(Class valueClass, String name) {
    this.valueClass = valueClass;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Class getValueClass() {
    return valueClass;
  }

  protected void setValueClass(Class valueClass) {
    this.valueClass = valueClass;
  }

  public abstract String getTypeName();

  public abstract Object getValue();

  public abstract void setValue(Object value);

  public abstract void resetValue();

  public abstract Object getDefaultValue();

  public boolean isValueEditable() {
    return true;
  }

  /** Shows the current value again in the editors of this item. */
  public void refresh() {
    onValueChanged(getValue());
  }

  public String toDisplayString() {
    return String.valueOf(getValue());
  }

  /** Called after each set, reset or vetoed set: the table showing the item repaints. */
  protected void onValueChanged(Object value) {
    if (wrapper != null) wrapper.changed();
    for (Object editor : editors) ((ChangeListener) editor).stateChanged(new ChangeEvent(this));
  }

  /** An editor of the item: it shows the value again after each onValueChanged. */
  void addChangeListener(ChangeListener editor) {
    editors.add(editor);
  }

  /** True while the item holds no single value (shown blank). */
  public boolean isUndefined() {
    return undefined;
  }

  public void setUndefined(boolean undefined) {
    this.undefined = undefined;
  }

  void setWrapper(ItemWrapper wrapper) {
    this.wrapper = wrapper;
  }

  public Object getAttribute(String key) {
    return getProperty(key);
  }

  public Object getOption(String key) {
    return getProperty(key);
  }

  public void put(String key, Object value) {
    setProperty(key, value);
  }

  public Object getProperty(String key) {
    return bean.getProperty(key);
  }

  public void setProperty(String key, Object value) {
    bean.setProperty(key, value);
  }

  public void removeProperty(String key) {
    bean.removeProperty(key);
  }

  protected void firePropertyChange(String name, Object oldValue, Object newValue) {
    bean.firePropertyChange(name, oldValue, newValue);
  }

  protected void fireVetoableChange(String name, Object oldValue, Object newValue) throws PropertyVetoException {
    bean.fireVetoableChange(name, oldValue, newValue);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    bean.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    bean.removePropertyChangeListener(l);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener l) {
    bean.addPropertyChangeListener(name, l);
  }

  public void removePropertyChangeListener(String name, PropertyChangeListener l) {
    bean.removePropertyChangeListener(name, l);
  }

  public void addVetoableChangeListener(VetoableChangeListener l) {
    bean.addVetoableChangeListener(l);
  }

  public void removeVetoableChangeListener(VetoableChangeListener l) {
    bean.removeVetoableChangeListener(l);
  }

  public void addVetoableChangeListener(String name, VetoableChangeListener l) {
    bean.addVetoableChangeListener(name, l);
  }

  public void removeVetoableChangeListener(String name, VetoableChangeListener l) {
    bean.removeVetoableChangeListener(name, l);
  }
}
