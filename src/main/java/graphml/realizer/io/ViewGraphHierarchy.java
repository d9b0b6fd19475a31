package graphml.realizer.io;

import app.graph.ChildNodeList;
import app.graph.Graph;
import app.graph.Node;
import app.graphml.io.GraphAdapter;
import app.render.font.GroupingManager;
import graphml.realizer.output.WriteContext;

/**
 * The group hierarchy of a view graph, as its GroupingManager keeps it, for writing (groups and folders nest);
 * the node lists and edge ends are GraphAdapter's.
 */
final class ViewGraphHierarchy extends GraphAdapter {
  private final GroupingManager store;

  ViewGraphHierarchy(GroupingManager store, Graph graph) {
    super(null);
    this.store = store;
  }

  public boolean isNormalNode(WriteContext ctx, Node node) {
    return store.isNormalNode(node);
  }

  /** A folder's nested graph is its inner graph. */
  public Graph getNestedGraph(WriteContext ctx, Node node) {
    return store.isFolderNode(node) ? store.getInnerGraph(node) : super.getNestedGraph(ctx, node);
  }

  public ChildNodeList getChildren(WriteContext ctx, Node node) {
    return new ChildNodeList(store.getChildren(node));
  }

  public Node getParent(WriteContext ctx, Node node) {
    return store.getParentNode(node);
  }

  /** The innermost group holding both nodes, or null for the top level. */
  public Node getCommonAncestor(WriteContext ctx, Node first, Node second) {
    for (Node p = store.getParentNode(first); p != null; p = store.getParentNode(p)) {
      if (store.isAncestor(p, second)) {
        return p;
      }
    }
    return null;
  }
}
