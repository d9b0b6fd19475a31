package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of the option tree that holds child nodes in order.
 */
abstract class ContainerNode implements Node2 {
  private final List children = new ArrayList();
  ContainerNode parent;

  int getChildCount() {
    return children.size();
  }

  Node2 getChild(int index) {
    return (Node2) children.get(index);
  }

  /** Iterates over a copy, so children may be removed meanwhile. */
  Iterator children() {
    return new ArrayList(children).iterator();
  }

  void addChild(Node2 child) {
    children.add(child);
    if (child instanceof ItemWrapper) ((ItemWrapper) child).parent = this;
    if (child instanceof ContainerNode) ((ContainerNode) child).parent = this;
  }

  void removeChild(ChildItem child) {
    if (children.remove(child) && child instanceof ItemWrapper) ((ItemWrapper) child).parent = null;
  }

  void removeAllChildren() {
    children.clear();
  }
}
