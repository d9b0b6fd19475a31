/*
 * Builds the painting order of a graph's nodes. It starts at each top-level node and walks the
 * grouping hierarchy depth first, so each node is recorded before its children.
 */
package app.graph.edit;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.render.font.NodeCallback;
import app.render.font.GroupingManager;

import java.util.ArrayList;

/**
 * The painting order of a graph's nodes: each group node before the nodes it holds.
 */
class RenderOrderModel {
  private final Graph graph;

  RenderOrderModel(Graph graph) {
    this.graph = graph;
  }

  ArrayList getRenderOrder() {
    ArrayList order = new ArrayList();
    NodeCallback collector = new RenderOrderCollector(this, order);
    GroupingManager store = GroupingManager.forGraph(graph);
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
      // Top level means the node's parent is the graph's own group node. With no grouping manager,
      // every node counts as top level.
      if (store == null || store.getParentNode(c.node()) == store.getGraphNode(graph)) {
        visit(c.node(), collector, store);
      }
    }
    return order;
  }

  private void visit(Node node, NodeCallback collector, GroupingManager store) {
    collector.visitNode(node);
    // Pre-order recursion. A group G holding group H, which holds A, gives the order G, H, A.
    if (store != null && store.isGroupNode(node)) {
      for (NodeCursor c = store.getChildren(node); c.isValid(); c.next()) {
        visit(c.node(), collector, store);
      }
    }
  }
}
