/*
 * A named Swing action that, when performed, calls the dispatcher's dispatch with code 2 and the
 * target it derives from the event.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActionBinding extends AbstractAction {
  private final ActionDispatcher owner;

  ActionBinding(ActionDispatcher dispatcher, String name) {
    super(name);
    this.owner = dispatcher;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    this.owner.dispatch((byte)2, this.owner.targetOf(actionEvent));
  }
}
