package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;

/**
 * Hands each new value of a watched item to its binding factory.
 */
final class ValueWatcher implements PropertyChangeListener {
  private final BindingFactory factory;
  private final OptionTreeNode binding;
  private final ContextSource context;
  private final Map values;

  ValueWatcher(BindingFactory factory, OptionTreeNode binding, ContextSource context, Map values) {
    this.factory = factory;
    this.binding = binding;
    this.context = context;
    this.values = values;
  }

  public void propertyChange(PropertyChangeEvent event) {
    factory.update(binding, context, values, event.getNewValue());
  }
}
