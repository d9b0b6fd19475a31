package app.ui;

import java.util.EventObject;

/**
 * The node is fixed at construction; the event offers no setter.
 */
public class ValueEvent extends EventObject {
  private Node2 value;

  public ValueEvent(Object source, Node2 value) {
    super(source);
    this.value = value;
  }

  public Node2 getValue() {
    return value;
  }
}
