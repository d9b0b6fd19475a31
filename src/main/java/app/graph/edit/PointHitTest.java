package app.graph.edit;

import java.awt.geom.Point2D;

/**
 * Tests the bounds against the two given points. result is a point supplied by the caller for the
 * implementation to fill.
 */
public interface PointHitTest {
  boolean isWithin(NodeRealizer bounds, double x1, double y1, double x2, double y2, Point2D result);
}
