package graphml.realizer.io;

import app.graph.edit.CurveBendConnector;

/** CurveBendConnector as y:BezierEdge. */
final class ns extends W {
  ns() {
    super("BezierEdge", CurveBendConnector.class);
  }
}
