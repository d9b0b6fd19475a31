/*
 * Event naming the tree node that was added to or removed from its source container.
 */
package app.ui;

import java.util.EventObject;

public class NodeEvent extends EventObject {
  private OptionTreeNode value;

  public NodeEvent(Object source, OptionTreeNode value) {
    super(source);
    this.value = value;
  }

  public OptionTreeNode getNode() {
    return value;
  }
}
