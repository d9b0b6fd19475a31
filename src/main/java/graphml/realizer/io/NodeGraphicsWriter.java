package graphml.realizer.io;

import app.graph.Node;
import app.graphml.io.NodeSerializer;
import graphml.realizer.output.WriteContext;

/** Node data of type "nodegraphics": the node's realizer, found through the RealizerLookup entry. */
final class NodeGraphicsWriter extends NodeSerializer {
  NodeGraphicsWriter(Object unused) {
  }

  protected Object getValue(WriteContext ctx, Object node) {
    return ((RealizerLookup) ctx.lookup(RealizerLookup.class)).realizerOf(ctx, (Node) node);
  }
}
