package app.ui;

/**
 * A leaf of the option tree, bound to one option item.
 */
public interface ChildItem extends OptionTreeNode {
  boolean isUndefined();

  boolean isEnabled();

  boolean isEditableItem();

  boolean isBound();

  Object getValue();

  void setValue(Object value);

  /** The option item behind this node. */
  Object getOwner();

  OptionItem getOptionItem();

  ContainerNode getParentNode();
}
