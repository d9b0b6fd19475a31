/*
 * Passes only the element name and connector class to EdgeRealizerSerializer and adds no behavior
 * of its own.
 */
package graphml.realizer.io;

import app.graph.edit.CurveBendConnector;

/** CurveBendConnector as y:BezierEdge. */
final class BezierEdgeSerializer extends EdgeRealizerSerializer {
  BezierEdgeSerializer() {
    super("BezierEdge", CurveBendConnector.class);
  }
}
