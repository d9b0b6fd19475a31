package graphml.realizer.io;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.Node2;
import app.graph.NodeList;
import app.render.font.Store;
import o.V.n.write.WriteContext;

/** The group hierarchy of a view graph, as its Store keeps it, for writing. */
final class nU implements o.V.n.o.K {
  private final Store store;
  private final DebugFlags graph;

  nU(Store store, DebugFlags graph) {
    this.store = store;
    this.graph = graph;
  }

  public boolean n_4(WriteContext ctx, Node2 node) {
    return !store.isGroupNode(node);
  }

  public o.n.U n_5(WriteContext ctx, Node2 node) {
    return new o.n.U(store.getChildren(node));
  }

  public Node2 n(WriteContext ctx) {
    return null;
  }

  public Node2 n_6(WriteContext ctx, Node2 node) {
    return store.getParentNode(node);
  }

  /** The innermost group holding both nodes, or null for the top level. */
  public Node2 n(WriteContext ctx, Node2 first, Node2 second) {
    for (Node2 p = store.getParentNode(first); p != null; p = store.getParentNode(p)) {
      if (store.isAncestor(p, second)) {
        return p;
      }
    }
    return null;
  }

  /** All nodes of the graph at the top, none in nested graphs (their nodes come as children). */
  public NodeList n(WriteContext ctx, DebugFlags g) {
    return ctx.getObjectStack().size() < 3 ? new NodeList(g.nodes()) : new NodeList();
  }

  public DebugFlags n(WriteContext ctx, Node2 node) {
    return graph;
  }

  public Node2 n(WriteContext ctx, Edge edge) {
    return edge.source();
  }

  public Node2 o(WriteContext ctx, Edge edge) {
    return edge.target();
  }
}
