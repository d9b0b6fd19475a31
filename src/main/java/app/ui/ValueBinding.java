/*
 * Attaches value watchers to the items owned by one option holder, using the binding node and
 * value map last passed to handle.
 */
package app.ui;

import java.util.Map;

public final class ValueBinding implements FilterHandler {
  private final OptionModel context;
  private Map valueMap;
  private final OptionItem holder;
  private OptionTreeNode binding;
  private BindingUpdater updater;

  public ValueBinding(OptionModel context, BindingUpdater updater, OptionItem holder) {
    this.context = context;
    this.holder = holder;
    this.updater = updater;
  }

  // FilterHandler
  public void handle(OptionTreeNode binding, Map map) {
    this.binding = binding;
    valueMap = map;
  }

  /**
   * The watcher captures binding and valueMap as they are now, so handle must precede this call;
   * after handleDefault they are null.
   */
  public void handleTyped(ChildItem item) {
    if (holder.equals(item.getOwner()) && item instanceof Observable) {
      // Each call adds a new watcher, so visiting the same item twice attaches two.
      ValueWatcher watcher = new ValueWatcher(updater, binding, context, valueMap);
      ((Observable) item).addPropertyChangeListener("value", watcher);
    }
  }

  public void handleDefault() {
    binding = null;
    valueMap = null;
  }
}
