package graphml.realizer.io;

import app.graph.Edge;
import app.graph.Node2;
import o.V.n.read.ReadContext;

/** Creates the nodes and edges of a view graph that is read. */
class Z implements o.V.n.n.E {
  public Node2 n(ReadContext ctx) {
    return ctx.getGraph().createNode();
  }

  public Edge n(ReadContext ctx, Node2 source, o.V.n.R sourcePort, Node2 target, o.V.n.R targetPort) {
    return ctx.getGraph().createEdge(source, target);
  }

  public o.V.n.R n(ReadContext ctx, Node2 node) {
    return null;
  }
}
