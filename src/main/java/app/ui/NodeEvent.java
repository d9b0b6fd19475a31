package app.ui;

import java.util.EventObject;

/**
 * The node is fixed at construction; the event offers no setter.
 */
public class NodeEvent extends EventObject {
  private OptionTreeNode node;

  public NodeEvent(Object source, OptionTreeNode node) {
    super(source);
    this.node = node;
  }

  public OptionTreeNode getNode() {
    return node;
  }
}
