/*
 * Keeps a panel's "changed" and "editing" flags. It reports each change through a
 * PropertyChangeSupport to the listeners registered under that property name.
 */
package app.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Root of an option panel's tree; it tells listeners when its "changed" and "editing" states
 * change.
 */
abstract class OptionPanelBase extends ContainerNode {
  private final PropertyChangeSupport support = new PropertyChangeSupport(this);
  private boolean changed, editing;

  void addPropertyChangeListener(String name, PropertyChangeListener l) {
    support.addPropertyChangeListener(name, l);
  }

  /**
   * Stores the flag before firing. PropertyChangeSupport fires nothing when the old and new values
   * are equal, so setting true twice notifies only once.
   */
  static void updateChanged(boolean changed, OptionPanelBase panel) {
    boolean old = panel.changed;
    panel.changed = changed;
    panel.support.firePropertyChange("changed", old, changed);
  }

  static void updateEditing(boolean editing, OptionPanelBase panel) {
    boolean old = panel.editing;
    panel.editing = editing;
    panel.support.firePropertyChange("editing", old, editing);
  }
}
