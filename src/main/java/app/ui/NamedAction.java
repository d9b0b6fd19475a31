package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NamedAction extends AbstractAction {
  private final ActionHost this$0;

  public NamedAction(ActionHost host, String name) {
    super(name);
    this$0 = host;
  }

  /**
   * The target is read from the host each time the action fires, not captured at construction.
   */
  public void actionPerformed(ActionEvent event) {
    this$0.perform(ActionHost.getTarget(this$0));
  }
}
