package app.graph.edit;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** Edge context hook (path calculator): fills path and the two end points; returns the route code. */
public interface PathCalculator {
  byte computeEndpoints(EdgeRealizer edge, EdgePath bends, GeneralPath path, Point2D source, Point2D target);
}
