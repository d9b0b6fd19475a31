package app.graph.edit;

import app.util.Measurement;

/** Edge context hook: describes the segments of an edge. */
public interface SegmentInfoProvider {
  Measurement segmentInfo(GraphEdge edge);
}
