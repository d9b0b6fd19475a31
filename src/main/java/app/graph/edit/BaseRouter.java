package app.graph.edit;

import app.graph.NodeCursor;

/**
 * A mode that drags the selection: the selected nodes and bends follow the pointer. Each drag
 * step calls {@link #updatePath}, the release calls {@link #updateBounds}, both with the offset
 * from the press point and the pointer position.
 */
public class BaseRouter extends BaseMode {
  private final EditorContext context;
  private double pressX;
  private double pressY;
  private double lastX;
  private double lastY;

  public BaseRouter() {
    this(null);
  }

  public BaseRouter(EditorContext context) {
    this.context = context;
  }

  public ViewGraph getViewGraph() { return getGraph(); }

  public void mousePressedLeft(double x, double y) {
    pressX = lastX = x;
    pressY = lastY = y;
    setEditing(true);
  }

  public void mouseDraggedLeft(double x, double y) {
    moveSelection(x - lastX, y - lastY);
    lastX = x;
    lastY = y;
    updatePath(x - pressX, y - pressY, x, y);
    getGraph().updateViews();
  }

  public void mouseReleasedLeft(double x, double y) {
    moveSelection(x - lastX, y - lastY);
    setEditing(false);
    updateBounds(x - pressX, y - pressY, x, y);
    getGraph().updateViews();
    reactivateParent();
  }

  private void moveSelection(double dx, double dy) {
    if (dx == 0 && dy == 0) {
      return;
    }
    ViewGraph g = getGraph();
    for (NodeCursor nc = g.selectedNodes(); nc.ok(); nc.next()) {
      NodeRealizer b = g.getNodeBounds(nc.node());
      b.setLocation(b.getX() + dx, b.getY() + dy);
    }
    for (BendCursor bc = g.selectedBends(); bc.ok(); bc.next()) {
      Bend bend = bc.bend();
      bend.setLocation(bend.getX() + dx, bend.getY() + dy);
    }
  }

  /** Called after each drag step. */
  protected void updatePath(double dx, double dy, double x, double y) {
  }

  /** Called once the selection has been dropped. */
  protected void updateBounds(double dx, double dy, double x, double y) {
  }
}
