package app.graph.edit;

import app.graph.DebugFlags;
import app.graph.Node2;
import app.graph.NodeList;
import java.util.HashMap;
import java.util.Map;

/** Base of the edits over a set of nodes; copies maps each original element to its copy. */
abstract class SelectionBaseEdit implements ViewEdit {
  final DebugFlags graph;
  final NodeList selection;
  final Map copies = new HashMap();

  SelectionBaseEdit(DebugFlags graph) {
    this(graph, new NodeList());
  }

  SelectionBaseEdit(DebugFlags graph, Node2 node) {
    this(graph, new NodeList(node));
  }

  SelectionBaseEdit(DebugFlags graph, NodeList selection) {
    this.graph = graph;
    this.selection = selection;
  }

  void addNode(Node2 node) { selection.add(node); }
}
