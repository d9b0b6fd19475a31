/*
 * Keeps a component's enabled state equal to the logical OR of the enabled flags of a set of
 * ChildItems, and recolours a TitledBorder to match. Sources that are Observable register this
 * tracker for "enabled" changes, and each such change recomputes the state across all sources.
 */
package app.ui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

final class EnabledStateTracker implements PropertyChangeListener {
  /**
   * ArrayList allows duplicates; removeSource drops only one occurrence.
   */
  private final Collection sources = new ArrayList();
  private final JComponent component;

  public EnabledStateTracker(JComponent component) {
    this.component = component;
  }

  public void addSource(ChildItem item) {
    // Adding or removing a source does not recompute the state; only a later "enabled" change
    // does.
    sources.add(item);
    if (item instanceof Observable) ((Observable) item).addPropertyChangeListener("enabled", this);
  }

  public void removeSource(ChildItem item) {
    if (item instanceof Observable) ((Observable) item).removePropertyChangeListener("enabled", this);
    sources.remove(item);
  }

  // PropertyChangeListener
  public void propertyChange(PropertyChangeEvent event) {
    updateEnabled();
  }

  // The component is enabled if any of its sources is enabled
  private void updateEnabled() {
    boolean flag = OptionItem.FLAG;
    // With no sources the component ends up disabled.
    boolean enabled = false;
    Iterator iterator = sources.iterator();
    while (true) {
      if (iterator.hasNext()) {
        enabled |= ((ChildItem) iterator.next()).isEnabled();
        if (flag) break;
        if (!flag) continue;
      }
      component.setEnabled(enabled);
      break;
    }
    Border border = component.getBorder();
    // The title colour follows the computed state, using the look-and-feel defaults for enabled
    // and disabled labels.
    if (border instanceof TitledBorder) {
      Color color = UiDefaults.defaultColor(enabled ? "Label.foreground" : "Label.disabledForeground");
      ((TitledBorder) border).setTitleColor(color);
    }
  }
}
