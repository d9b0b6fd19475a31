package app.layout.grouping;

import java.util.HashSet;
import java.util.Set;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * The group hierarchy of a graph, as given by the graph maps under the keys of GroupingKeys.
 */
public class GroupHierarchy {
  private final Graph graph;

  public GroupHierarchy(Graph graph) {
    this.graph = graph;
  }

  /** True when graph has all maps of GroupingKeys. */
  public static boolean hasGroupingMaps(Graph graph) {
    return graph.get(GroupingKeys.NODE_ID) != null && graph.get(GroupingKeys.PARENT_NODE_ID) != null && graph.get(GroupingKeys.GROUP_NODE) != null;
  }

  /** True when node is a group. */
  public boolean isGroupNode(Node node) {
    return graph.get(GroupingKeys.GROUP_NODE).getBool(node);
  }

  /** The parent group of node, or null at the top level. */
  public Node getParent(Node node) {
    Object parent = graph.get(GroupingKeys.PARENT_NODE_ID).get(node);
    if (parent != null) {
      for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
        if (parent.equals(graph.get(GroupingKeys.NODE_ID).get(c.node()))) {
          return c.node();
        }
      }
    }
    return null;
  }

  /** The children of group. */
  public NodeCursor getChildren(Node group) {
    NodeList children = new NodeList();
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
      if (getParent(c.node()) == group) {
        children.add(c.node());
      }
    }
    return children.nodes();
  }

  /** The innermost group that holds both nodes, or null. */
  public Node getCommonAncestor(Node first, Node second) {
    Set<Node> ancestors = new HashSet<>();
    for (Node p = getParent(first); p != null; p = getParent(p)) {
      ancestors.add(p);
    }
    for (Node p = getParent(second); p != null; p = getParent(p)) {
      if (ancestors.contains(p)) {
        return p;
      }
    }
    return null;
  }
}
