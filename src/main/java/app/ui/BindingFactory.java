package app.ui;

import java.util.Map;

/**
 * Updates a binding when the value of a watched item changes.
 */
public interface BindingFactory {
  void update(Node2 binding, ContextSource context, Map values, Object newValue);
}
