package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
  private final ToggleHost this$0;

  ToggleActionListener(ToggleHost oh) {
    this$0 = oh;
  }

  public void actionPerformed(ActionEvent event) {
    this$0.setState(false);
    // Reports the change as old value then new, the old being the opposite of the current
    // selection.
    this$0.update(ValueUtil.wrap(!ToggleHost.getToggle(this$0).isSelected()),
            ValueUtil.wrap(ToggleHost.getToggle(this$0).isSelected()));
  }
}
