package app.ui;

import java.util.EventObject;

/**
 * The node is fixed at construction; the event offers no setter.
 */
public class ValueEvent extends EventObject {
  private OptionTreeNode value;

  public ValueEvent(Object source, OptionTreeNode value) {
    super(source);
    this.value = value;
  }

  public OptionTreeNode getValue() {
    return value;
  }
}
