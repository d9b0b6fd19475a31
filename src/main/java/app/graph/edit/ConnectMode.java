/*
 * Runs a connect gesture. A press records the point and the node under it. A release over a node
 * has the document create an edge from that source. Every event recomputes the press-minus-pointer
 * delta and repaints. The band is added to the view on activation and reads these values through
 * the static accessors.
 */
package app.graph.edit;

import app.graph.Node;

import java.awt.event.MouseEvent;

/**
 * Mode that connects two nodes: a drag from a node shows a rubber band from the pointer back to
 * the press point, with a port marker there (a ConnectLine); a release on a node creates the
 * edge.
 */
public class ConnectMode extends BaseMode {
  private double offsetX;
  private double offsetY;
  private double deltaX;
  private double deltaY;
  private double pressX;
  private double pressY;
  private double markerWidth = 6;
  private double markerHeight = 6;
  final ConnectLine band = new ConnectLine(this);

  private Node source;

  public void activate(ViewModel view) {
    super.activate(view);
    view.addDrawable(band);
  }

  public void deactivate() {
    if (view != null) view.removeDrawable(band);
    super.deactivate();
  }

  public void mouseEvent(MouseEvent e, double x, double y) {
    if (view == null) return;
    if (e.getID() == MouseEvent.MOUSE_PRESSED) {
      pressX = x;
      pressY = y;
      source = nodeAt(x, y);
    } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
      Node target = nodeAt(x, y);
      // Both ends must hit a node; source is cleared either way, so the next press starts fresh.
      if (source != null && target != null) view.getDocument().createEdge(source, target);
      source = null;
    }
    // Without a source both deltas are zero and the band collapses, which is also the case right
    // after a release. Example: press (10,20) and pointer (40,60) give delta (-30,-40).
    deltaX = source == null ? 0 : pressX - x;
    deltaY = source == null ? 0 : pressY - y;
    view.repaint();
  }

  private Node nodeAt(double x, double y) {
    ViewGraph g = view.getDocument();
    // Hit tests nodes only, topmost first.
    return new HitResult(g, new DefaultTraversalMode().hitOrder(g, TraversalMode.NODES), x, y, true).getHitNode();
  }

  static ViewModel getView(ConnectMode mode) {
    return mode.view;
  }

  static double getOffsetX(ConnectMode mode) {
    return mode.offsetX;
  }

  static double getOffsetY(ConnectMode mode) {
    return mode.offsetY;
  }

  static double getDeltaX(ConnectMode mode) {
    return mode.deltaX;
  }

  static double getDeltaY(ConnectMode mode) {
    return mode.deltaY;
  }

  static double getMarkerWidth(ConnectMode mode) {
    return mode.markerWidth;
  }

  static double getMarkerHeight(ConnectMode mode) {
    return mode.markerHeight;
  }
}
