package app.graph.edit;

import java.awt.geom.GeneralPath;

/** Edge context hook: hit tests an edge. */
public interface EdgeHitTester {
  boolean isHit(EdgeRealizer edge, EdgePath bends, GeneralPath path, double x, double y);

  /** 1-based index of the segment hit, 0 on a miss. */
  int locateHit(EdgeRealizer edge, EdgePath bends, GeneralPath path, double x, double y);
}
