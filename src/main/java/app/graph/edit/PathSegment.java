package app.graph.edit;

/** A segment of an edited path, dragged by moving both of its ends. */
class PathSegment {
  private final SegmentEnd first;
  private final SegmentEnd second;

  PathSegment(SegmentEnd first, SegmentEnd second) {
    this.first = first;
    this.second = second;
  }

  SegmentEnd getFirst() { return first; }

  SegmentEnd getSecond() { return second; }

  /** Moves both ends by the offset from their press-time points. */
  void move(double dx, double dy) {
    first.moveTo(first.getMovedPoint(dx, dy));
    second.moveTo(second.getMovedPoint(dx, dy));
  }
}
