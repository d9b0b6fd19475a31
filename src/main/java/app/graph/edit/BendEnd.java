package app.graph.edit;

import app.graph.geom.Point;

/** A bend at one end of a dragged segment. */
class BendEnd extends SegmentEnd {
  private final Bend bend;

  BendEnd(Bend bend, Point point, byte code) {
    super(point, code);
    this.bend = bend;
  }

  Bend getBend() { return bend; }

  void moveTo(Point p) { bend.setLocation(p.x, p.y); }
}
