package graphml.realizer.io;

import java.util.Iterator;

import graphml.realizer.input.CreationProperties;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;
import app.render.font.GroupingManager;
import graphml.realizer.input.ReadContext;

/**
 * Creates the nodes of a grouped view graph: group and folder nodes of the graph's GroupingManager (a folder
 * with a new inner graph, into which its nested graph is read), and nodes in a nested graph children
 * of the enclosing node.
 */
final class GroupedGraphFactory extends ViewGraphFactory {
  public Node createNode(ReadContext ctx) {
    Node node = super.createNode(ctx);
    GroupingManager store = GroupingManager.forGraph(ctx.getGraph());
    CreationProperties properties = (CreationProperties) ctx.lookup(CreationProperties.class);
    if (store != null && properties != null) {
      if (properties.isTrue("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
        store.setGroupNode(node);
      } else if (properties.isTrue("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE")) {
        store.setFolderNode(node, new ViewGraph());
      }
      // The stack holds the graph, then the enclosing node and its graph when nested.
      if (ctx.getObjectStack().size() > 2) {
        Iterator it = ctx.getObjectStack().iterator();
        it.next();
        store.adoptNodes(new NodeList(node), (Node) it.next());
      }
    }
    return node;
  }

  /** A folder's nested graph is read into its inner graph. */
  public Graph getNestedGraph(ReadContext ctx, Node node) {
    GroupingManager store = GroupingManager.forGraph(ctx.getGraph());
    return store.isFolderNode(node) ? store.getInnerGraph(node) : super.getNestedGraph(ctx, node);
  }
}
