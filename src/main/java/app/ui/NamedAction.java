/*
 * Swing action with a display name that passes its host's target to the host's perform method.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NamedAction extends AbstractAction {
  private final ActionHost owner;

  public NamedAction(ActionHost host, String name) {
    super(name);
    owner = host;
  }

  public void actionPerformed(ActionEvent event) {
    // The target is looked up at each invocation, not when the action is built.
    owner.perform(ActionHost.getTarget(owner));
  }
}
