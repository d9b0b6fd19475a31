package app.graph.edit;

import app.graph.GraphEvent;
import app.graph.GraphListener;

/** Aborts an orthogonal edit when the edited edge, or a node of it, leaves the graph. */
class EditGraphListener implements GraphListener {
  private final OrthogonalEditMode mode;

  EditGraphListener(OrthogonalEditMode mode) {
    this.mode = mode;
  }

  public void onGraphEvent(GraphEvent e) {
    EdgeRealizer path = OrthogonalEditMode.getEditedPath(mode);
    if (path == null || path.getEdge() == null) {
      return;
    }
    Object data = e.getData();
    if (data == path.getEdge() || data == path.getEdge().source() || data == path.getEdge().target()) {
      if (path.getEdge().getGraph() == null) {
        OrthogonalEditMode.abortEditing(mode);
      }
    }
  }
}
