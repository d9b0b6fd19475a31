package graphml.realizer.io;

import app.graph.Node;
import app.graphml.io.NodeSerializer;
import graphml.realizer.output.WriteContext;

/** Node data of type "nodegraphics": the node's realizer, found through the nA entry. */
final class NodeValueReader extends NodeSerializer {
  NodeValueReader(Object unused) {
  }

  protected Object getValue(WriteContext ctx, Object node) {
    return ((nA) ctx.lookup(nA.class)).realizerOf(ctx, (Node) node);
  }
}
