/*
 * A property listener that passes each event's new value to a BindingUpdater, together with the
 * binding, model and value map fixed at construction.
 */
package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Hands each new value of a watched item to its binding updater.
 */
final class ValueWatcher implements PropertyChangeListener {
  private final BindingUpdater updater;
  private final OptionTreeNode binding;
  private final OptionModel context;
  private final Map values;

  ValueWatcher(BindingUpdater updater, OptionTreeNode binding, OptionModel context, Map values) {
    this.updater = updater;
    this.binding = binding;
    this.context = context;
    this.values = values;
  }

  public void propertyChange(PropertyChangeEvent event) {
    // Only the new value is passed on. The event's old value and property name are dropped.
    updater.update(binding, context, values, event.getNewValue());
  }
}
