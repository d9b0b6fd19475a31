package app.graph.edit;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/** Edge hook: grows a rectangle by the bounds of an edge. */
public interface BoundsUpdater {
  void update(GraphEdge edge, EdgePath bends, GeneralPath path, Rectangle2D target);
}
