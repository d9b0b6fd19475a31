package app.graph.edit;

/** Edge context hook: describes the segments of an edge. */
public interface Grid {
  SegmentInfo segmentInfo(GraphEdge edge);
}
