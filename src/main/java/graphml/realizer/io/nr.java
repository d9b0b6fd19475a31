package graphml.realizer.io;

import app.graph.edit.PolyBendConnector;

/** PolyBendConnector as y:QuadCurveEdge. */
final class nr extends W {
  nr() {
    super("QuadCurveEdge", PolyBendConnector.class);
  }
}
