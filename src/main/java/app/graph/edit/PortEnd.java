package app.graph.edit;

import app.graph.geom.Point;

/** The source or target end of a path as the end of a dragged segment; moving it moves the port. */
class PortEnd extends NodeEnd {
  private final PathEnds end;
  private final EdgePort port;

  PortEnd(PathEnds end, EdgePort port, Point point, byte code) {
    super(point, code);
    this.end = end;
    this.port = port;
  }

  boolean isMovable() { return port != null; }

  Point getNodeCenter() { return end.getNodeCenter(); }

  void moveTo(Point p) { end.setPoint(p); }
}
