package app.graph.edit;

import app.graph.geom.Point;

/** The source or target end point of a path. */
final class PathEnds {
  private final EdgeRealizer path;
  private final boolean source;

  private PathEnds(EdgeRealizer path, boolean source) {
    this.path = path;
    this.source = source;
  }

  static PathEnds source(EdgeRealizer path) { return new PathEnds(path, true); }

  static PathEnds target(EdgeRealizer path) { return new PathEnds(path, false); }

  Point getNodeCenter() {
    NodeRealizer box = source ? path.getSourceNode() : path.getTargetNode();
    return new Point(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2);
  }

  /** Moves the end to the given point in world coordinates. */
  void setPoint(Point p) {
    ViewGraph graph = path.getGraph();
    if (source) {
      graph.setSourcePoint(path.getEdge(), p);
    } else {
      graph.setTargetPoint(path.getEdge(), p);
    }
  }
}
