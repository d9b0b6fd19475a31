package app.ui;

/**
 * Editor whose actions work on a target and can apply an option node.
 */
public abstract class ActionHost {
  protected Object target;

  protected abstract void perform(Object target);

  protected abstract void setUpdating(boolean updating);

  protected abstract void apply(OptionNode node);

  static Object getTarget(ActionHost host) {
    return host.target;
  }
}
