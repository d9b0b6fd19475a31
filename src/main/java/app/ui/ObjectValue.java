/*
 * Option holding an arbitrary object whose initial value also serves as its default.
 */
package app.ui;

import java.beans.PropertyVetoException;

public class ObjectValue extends OptionItem implements ValueDescriptor {
  Object value;
  Object defaultValue;

  /**
   * @param name the name of the value
   * @param value the initial and default value of this object
   */
  public ObjectValue(String name, Object value) {
    super(Object.class, name);
    this.value = value;
    defaultValue = value;
  }

  public String getTypeName() {
    return "Object";
  }

  // ValueDescriptor
  public Object getValue() {
    return value;
  }

  /**
   * Equal values do nothing; a vetoed change keeps the old value and calls onValueChanged with it,
   * so listeners can restore their display.
   */
  public void setValue(Object newValue) {
    Object oldValue = value;
    if (ValueUtil.differs(oldValue, newValue)) {
      try {
        fireVetoableChange(PROPERTY, oldValue, newValue);
      } catch (PropertyVetoException e) {
        onValueChanged(oldValue);
        return;
      }
      value = newValue;
      // Listeners are told of the change before the onValueChanged hook runs.
      firePropertyChange(PROPERTY, oldValue, value);
      onValueChanged(value);
    }
  }

  // OptionItem
  public void resetValue() {
    // Reset skips the veto step, so a reset cannot be refused.
    Object oldValue = value;
    if (ValueUtil.differs(oldValue, defaultValue)) {
      value = defaultValue;
      firePropertyChange(PROPERTY, oldValue, value);
      onValueChanged(value);
    }
  }

  public Object getDefaultValue() {
    return defaultValue;
  }
}
