package app.graph.edit;

import app.graph.GraphListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** When the view gets another graph during an orthogonal edit, unhooks the edit from the old graph and aborts it. */
class GraphPropertyListener implements PropertyChangeListener {
  private final OrthogonalEditMode mode;

  GraphPropertyListener(OrthogonalEditMode mode) {
    this.mode = mode;
  }

  public void propertyChange(PropertyChangeEvent e) {
    GraphListener l = OrthogonalEditMode.getEditListener(mode);
    if (l != null && e.getOldValue() instanceof ViewGraph) {
      ((ViewGraph) e.getOldValue()).removeGraphListener(l);
    }
    OrthogonalEditMode.setEditListener(mode, null);
    OrthogonalEditMode.abortEditing(mode);
  }
}
