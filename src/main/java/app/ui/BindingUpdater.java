package app.ui;

import java.util.Map;

/**
 * Updates a binding when the value of a watched item changes.
 */
public interface BindingUpdater {
  void update(OptionTreeNode binding, OptionModel context, Map values, Object newValue);
}
