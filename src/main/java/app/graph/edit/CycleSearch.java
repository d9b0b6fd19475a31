package app.graph.edit;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.NodeCursor;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds the edges that point back to an earlier node of a graph's node order: reversing them
 * leaves the graph without cycles. One EdgeIterator step per node.
 */
public final class CycleSearch {
  final LinkedList pending = new LinkedList();
  final BitSet visited = new BitSet();

  void handleEdge(Edge edge) {
    pending.add(edge);
  }

  public List findBackEdges(Graph graph) {
    List found = new ArrayList();
    for (NodeCursor c = graph.nodes(); c.isValid(); c.next()) {
      found.addAll(SearchStep.drain(new EdgeIterator(this, c.node()), pending));
    }
    return found;
  }
}
