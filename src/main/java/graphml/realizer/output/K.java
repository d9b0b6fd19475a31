package graphml.realizer.output;

import app.graph.ChildNodeList;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;

/**
 * The node hierarchy the writer follows: which nodes are groups, their children and parents,
 * and where each edge is written.
 */
public interface K {
  /** True when node gets no nested graph (it is no group or folder). */
  boolean n_4(WriteContext ctx, Node node);

  /** The children of a group node. */
  ChildNodeList n_5(WriteContext ctx, Node node);

  /** The parent of top-level nodes. */
  Node n(WriteContext ctx);

  Node n_6(WriteContext ctx, Node node);

  /** The innermost group that holds both nodes, or the root. */
  Node n(WriteContext ctx, Node first, Node second);

  /** The nodes of graph that the writer considers at the current level. */
  NodeList n(WriteContext ctx, Graph graph);

  /** The graph written as node's nested graph. */
  Graph n(WriteContext ctx, Node node);

  /** The source node of edge. */
  Node n(WriteContext ctx, Edge edge);

  /** The target node of edge. */
  Node o(WriteContext ctx, Edge edge);
}
