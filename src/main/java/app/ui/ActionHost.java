package app.ui;

/**
 * Editor whose actions work on a target and can apply an option node.
 */
abstract class ActionHost {
  Object target;

  abstract void perform(Object target);

  abstract void setUpdating(boolean updating);

  abstract void apply(OptionNode node);

  static Object getTarget(ActionHost host) {
    return host.target;
  }
}
