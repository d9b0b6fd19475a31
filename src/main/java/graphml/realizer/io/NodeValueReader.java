package graphml.realizer.io;

import app.graph.Node;
import app.graphml.io.NodeSerializer;
import o.V.n.write.WriteContext;

/** Node data of type "nodegraphics": the node's realizer, found through the nA entry. */
final class NodeValueReader extends NodeSerializer {
  NodeValueReader(Object unused) {
  }

  protected Object n(WriteContext ctx, Object node) {
    return ((nA) ctx.lookup(nA.class)).realizerOf(ctx, (Node) node);
  }
}
