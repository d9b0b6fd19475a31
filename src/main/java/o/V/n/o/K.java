package o.V.n.o;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.Node2;
import app.graph.NodeList;
import o.V.n.write.WriteContext;

/**
 * The node hierarchy the writer follows: which nodes are groups, their children and parents,
 * and where each edge is written.
 */
public interface K {
  /** True when node gets no nested graph (it is no group or folder). */
  boolean n_4(WriteContext ctx, Node2 node);

  /** The children of a group node. */
  o.n.U n_5(WriteContext ctx, Node2 node);

  /** The parent of top-level nodes. */
  Node2 n(WriteContext ctx);

  Node2 n_6(WriteContext ctx, Node2 node);

  /** The innermost group that holds both nodes, or the root. */
  Node2 n(WriteContext ctx, Node2 first, Node2 second);

  /** The nodes of graph that the writer considers at the current level. */
  NodeList n(WriteContext ctx, DebugFlags graph);

  /** The graph written as node's nested graph. */
  DebugFlags n(WriteContext ctx, Node2 node);

  /** The source node of edge. */
  Node2 n(WriteContext ctx, Edge edge);

  /** The target node of edge. */
  Node2 o(WriteContext ctx, Edge edge);
}
