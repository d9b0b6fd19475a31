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
public interface NodeHierarchy {
  /** True when node gets no nested graph (it is no group or folder). */
  boolean isNormalNode(WriteContext ctx, Node node);

  /** The children of a group node. */
  ChildNodeList getChildren(WriteContext ctx, Node node);

  /** The parent of top-level nodes. */
  Node getRoot(WriteContext ctx);

  Node getParent(WriteContext ctx, Node node);

  /** The innermost group that holds both nodes, or the root. */
  Node getCommonAncestor(WriteContext ctx, Node first, Node second);

  /** The nodes of graph that the writer considers at the current level. */
  NodeList getNodes(WriteContext ctx, Graph graph);

  /** The graph written as node's nested graph. */
  Graph getNestedGraph(WriteContext ctx, Node node);

  /** The source node of edge. */
  Node getSource(WriteContext ctx, Edge edge);

  /** The target node of edge. */
  Node getTarget(WriteContext ctx, Edge edge);
}
