package app.layout.grouping;

import java.util.HashSet;
import java.util.Set;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * The group hierarchy of a graph, as given by the graph maps under the keys of g.
 */
public class S {
  private final Graph graph;

  public S(Graph graph) {
    this.graph = graph;
  }

  /** True when graph has all maps of g. */
  public static boolean o(Graph graph) {
    return graph.get(g.c) != null && graph.get(g.o_3) != null && graph.get(g.O) != null;
  }

  /** True when node is a group. */
  public boolean n_9(Node node) {
    return graph.get(g.O).getBool(node);
  }

  /** The parent group of node, or null at the top level. */
  public Node n_6(Node node) {
    Object parent = graph.get(g.o_3).get(node);
    if (parent != null) {
      for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
        if (parent.equals(graph.get(g.c).get(c.node()))) {
          return c.node();
        }
      }
    }
    return null;
  }

  /** The children of group. */
  public NodeCursor o(Node group) {
    NodeList children = new NodeList();
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
      if (n_6(c.node()) == group) {
        children.add(c.node());
      }
    }
    return children.nodes();
  }

  /** The innermost group that holds both nodes, or null. */
  public Node o(Node first, Node second) {
    Set<Node> ancestors = new HashSet<>();
    for (Node p = n_6(first); p != null; p = n_6(p)) {
      ancestors.add(p);
    }
    for (Node p = n_6(second); p != null; p = n_6(p)) {
      if (ancestors.contains(p)) {
        return p;
      }
    }
    return null;
  }
}
