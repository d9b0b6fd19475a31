package app.graph.edit;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.util.CopyFactory;
import java.util.Map;

/**
 * Makes the edits over a selection: copy, delete, or stand for another. It copies through a
 * {@link CopyFactory} and keeps the copies it made in the edit's map, so an edit applied again
 * reuses them.
 */
public class EditFactory {
  private final CopyFactory copyFactory;
  private final RemovalFilter filter;

  /** filter may be null: every node may then be removed. */
  public EditFactory(CopyFactory copyFactory, RemovalFilter filter) {
    this.copyFactory = copyFactory;
    this.filter = filter;
  }

  /** An edit that copies the nodes, and the edges between them, into a graph. */
  public ViewEdit createCopyEdit(Graph graph, NodeList nodes) {
    return new SelectionEdit(this, graph, nodes);
  }

  /** An edit that removes the nodes, or their copies, from a graph. */
  public ViewEdit createDeleteEdit(Graph graph, NodeList nodes) {
    return new DeleteEdit(this, graph, nodes);
  }

  /** The copy of the node: the one made before, else a new one in graph. */
  static Node copyNode(EditFactory f, Map copies, Node node, Graph graph) {
    Node copy = (Node) copies.get(node);
    if (copy == null) {
      copy = f.copyFactory.copyNode(graph, node);
      copies.put(node, copy);
    }
    return copy;
  }

  /** The copy of the edge, made between the copies of its ends; null when an end has none in graph. */
  static Edge copyEdge(EditFactory f, Map copies, Edge edge, Graph graph) {
    Edge copy = (Edge) copies.get(edge);
    return copy != null ? copy : newEdgeCopy(f.copyFactory, copies, edge, graph);
  }

  /** A new copy of the edge between the copies of its ends, kept in copies; null when an end has none in graph. */
  static Edge newEdgeCopy(CopyFactory copyFactory, Map copies, Edge edge, Graph graph) {
    Node s = (Node) copies.get(edge.source());
    Node t = (Node) copies.get(edge.target());
    if (s == null || t == null || s.getGraph() != graph || t.getGraph() != graph) {
      return null;
    }
    Edge copy = copyFactory.copyEdge(graph, s, t, edge);
    copies.put(edge, copy);
    return copy;
  }

  static CopyFactory createCopyFactory(EditFactory f, Graph graph) { return f.copyFactory; }

  static RemovalFilter createRemovalFilter(EditFactory f, Graph graph) { return f.filter; }

  /** The node that stands for node in graph (itself or its copy), or null. */
  static Node deleteNode(EditFactory f, Map copies, Node node, Graph graph) {
    if (node.getGraph() == graph) {
      return node;
    }
    Node copy = (Node) copies.get(node);
    return copy != null && copy.getGraph() == graph ? copy : null;
  }
}
