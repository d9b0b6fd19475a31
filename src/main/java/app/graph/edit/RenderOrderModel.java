package app.graph.edit;

import app.graph.DebugFlags;
import app.graph.Node2;
import app.graph.NodeCursor;
import app.render.font.Store;
import o.c.font.NodeCallback;

import java.util.ArrayList;

/**
 * The painting order of a graph's nodes: each group node before the nodes it holds.
 */
class RenderOrderModel {
  private final DebugFlags graph;

  RenderOrderModel(DebugFlags graph) {
    this.graph = graph;
  }

  ArrayList getRenderOrder() {
    ArrayList order = new ArrayList();
    NodeCallback collector = new RenderOrderCollector(this, order);
    Store store = Store.forGraph(graph);
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
      if (store == null || store.getParentNode(c.node()) == store.getGraphNode(graph)) {
        visit(c.node(), collector, store);
      }
    }
    return order;
  }

  private void visit(Node2 node, NodeCallback collector, Store store) {
    collector.visitNode(node);
    if (store != null && store.isGroupNode(node)) {
      for (NodeCursor c = store.getChildren(node); c.isValid(); c.next()) {
        visit(c.node(), collector, store);
      }
    }
  }
}
