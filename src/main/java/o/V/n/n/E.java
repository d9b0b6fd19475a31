package o.V.n.n;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.Node2;
import o.V.n.R;
import o.V.n.read.ReadContext;

/**
 * Creates the graph elements that a read finds.
 */
public interface E {
  Node2 n(ReadContext ctx);

  Edge n(ReadContext ctx, Node2 source, R sourcePort, Node2 target, R targetPort);

  R n(ReadContext ctx, Node2 node);

  /** The graph that the nested graph of node is read into; by default the graph being read. */
  default DebugFlags o(ReadContext ctx, Node2 node) {
    return ctx.getGraph();
  }
}
