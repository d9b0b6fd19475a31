package app.ui;

/**
 * A node of the option tree: a group, an item row or the panel holding them.
 */
public interface OptionTreeNode {
}
