package app.ui;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Field editor of a boolean item: a check box; a click sets the item.
 */
public class ToggleHost {
  private final OptionItem item;
  AbstractButton toggle;

  public ToggleHost(OptionItem item) {
    this.item = item;
    toggle = new JCheckBox("", Boolean.TRUE.equals(item.getValue()));
    toggle.addActionListener(new ToggleActionListener(this));
  }

  public JComponent getComponent() {
    return toggle;
  }

  /** Sets whether the item is undefined (shown blank). */
  void setState(boolean state) {
    item.setUndefined(state);
  }

  void update(Object oldValue, Object newValue) {
    item.setValue(newValue);
  }

  static AbstractButton getToggle(ToggleHost host) {
    return host.toggle;
  }
}
