package app.graph.edit;

import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeList;
import java.util.HashMap;
import java.util.Map;

/** Base of the edits over a set of nodes; copies maps each original element to its copy. */
abstract class SelectionBaseEdit implements ViewEdit {
  final Graph graph;
  final NodeList selection;
  final Map copies = new HashMap();

  SelectionBaseEdit(Graph graph) {
    this(graph, new NodeList());
  }

  SelectionBaseEdit(Graph graph, Node node) {
    this(graph, new NodeList(node));
  }

  SelectionBaseEdit(Graph graph, NodeList selection) {
    this.graph = graph;
    this.selection = selection;
  }

  void addNode(Node node) { selection.add(node); }
}
