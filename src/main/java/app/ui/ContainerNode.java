package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the option tree that holds child nodes in order.
 */
abstract class ContainerNode implements OptionTreeNode {
  private final List children = new ArrayList();
  private final List nodeListeners = new ArrayList();
  ContainerNode parent;

  int getChildCount() {
    return children.size();
  }

  OptionTreeNode getChild(int index) {
    return (OptionTreeNode) children.get(index);
  }

  /** Iterates over a copy, so children may be removed meanwhile. */
  Iterator children() {
    return new ArrayList(children).iterator();
  }

  void addChild(OptionTreeNode child) {
    children.add(child);
    if (child instanceof ItemWrapper) ((ItemWrapper) child).parent = this;
    if (child instanceof ContainerNode) ((ContainerNode) child).parent = this;
    fireNodeEvent(new NodeEvent(this, child), true);
  }

  void removeChild(ChildItem child) {
    if (!children.remove(child)) return;
    if (child instanceof ItemWrapper) ((ItemWrapper) child).parent = null;
    fireNodeEvent(new NodeEvent(this, child), false);
  }

  void addNodeListener(NodeListener l) {
    if (!nodeListeners.contains(l)) nodeListeners.add(l);
  }

  /** Tells the listeners of this node and of every node above it. */
  private void fireNodeEvent(NodeEvent event, boolean added) {
    for (ContainerNode node = this; node != null; node = node.parent) {
      for (Iterator it = new ArrayList(node.nodeListeners).iterator(); it.hasNext(); ) {
        NodeListener l = (NodeListener) it.next();
        if (added) l.nodeAdded(event);
        else l.nodeRemoved(event);
      }
    }
  }

  void removeAllChildren() {
    children.clear();
  }
}
