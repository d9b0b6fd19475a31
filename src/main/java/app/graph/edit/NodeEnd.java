package app.graph.edit;

import app.graph.geom.Point;

/** A segment end that lies on a node. */
abstract class NodeEnd extends SegmentEnd {
  NodeEnd(Point point, byte code) {
    super(point, code);
  }
}
