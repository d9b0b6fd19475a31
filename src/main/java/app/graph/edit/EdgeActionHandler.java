package app.graph.edit;

import java.awt.geom.GeneralPath;

/** Edge context hook: applies a graph action to an edge. */
public interface EdgeActionHandler {
  void apply(GraphEdge edge, EdgePath bends, GeneralPath path, GraphAction action);
}
