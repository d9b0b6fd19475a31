/*
 * Relays Swing cell editor events to the host: a stop calls cellEditingStopped and a cancel calls
 * cellEditingCanceled, with the event object itself unused.
 */
package app.graph.edit;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class CellEditingListener implements CellEditorListener {
  private final CellEditorHost owner;

  CellEditingListener(CellEditorHost host) {
    this.owner = host;
  }

  public void editingStopped(ChangeEvent changeEvent) {
    this.owner.cellEditingStopped();
  }

  public void editingCanceled(ChangeEvent changeEvent) {
    this.owner.cellEditingCanceled();
  }
}
