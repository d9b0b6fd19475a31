/*
 * Maps PolyBendConnector edges to QuadCurveEdge elements, adding nothing to the base class's
 * handling.
 */
package graphml.realizer.io;

import app.graph.edit.PolyBendConnector;

/** PolyBendConnector as y:QuadCurveEdge. */
final class QuadCurveEdgeSerializer extends EdgeRealizerSerializer {
  QuadCurveEdgeSerializer() {
    super("QuadCurveEdge", PolyBendConnector.class);
  }
}
