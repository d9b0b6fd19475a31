package app.graph.edit;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** Path calculator of the default edge context: a straight polyline through the bends. */
public class DefaultPathCalculator implements PathCalculator {
  public byte computeEndpoints(EdgeRealizer edge, EdgePath bends, GeneralPath path, Point2D source, Point2D target) {
    return EdgeGeometry.calculatePath(edge, path, source, target);
  }
}
