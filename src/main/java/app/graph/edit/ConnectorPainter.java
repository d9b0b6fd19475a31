/*
 * Painting callbacks for an indexed edge segment and an indexed point on node bounds.
 */
package app.graph.edit;

import java.awt.Graphics2D;

public interface ConnectorPainter {
  void paintSegment(Graphics2D graphics, int index, EdgeRealizer edge);

  void paintPoint(Graphics2D graphics, int index, NodeRealizer bounds);
}
