package app.graph.edit;

/** Segment count and path length of an edge. */
public class SegmentInfo {
  public final int count;
  public final double length;

  public SegmentInfo(int count, double length) {
    this.count = count;
    this.length = length;
  }
}
