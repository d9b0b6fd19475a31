package app.graph.edit;

import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Resumable depth-first search over the neighbours of the nodes, from a start node. Each call of
 * next() runs the steps until a node is reached.
 */
public final class PathSearch {
  final Graph graph;
  /** Reached nodes not yet handed out, as {from, to}. */
  final LinkedList pending = new LinkedList();
  /** The step stack; the last one runs. */
  final ArrayList steps = new ArrayList();
  final Set reached = new HashSet();
  final Set expanded = new HashSet();

  public PathSearch(Graph graph, Node start) {
    this.graph = graph;
    reached.add(start);
    steps.add(new NodeStep(this, start));
  }

  /** The next node reached and the node it was reached from, or null once all are reached. */
  public Node[] next() {
    while (pending.isEmpty() && !steps.isEmpty()) {
      int last = steps.size() - 1;
      if (((SearchStep) steps.get(last)).step()) {
        steps.remove(last);
      }
    }
    return pending.isEmpty() ? null : (Node[]) pending.removeFirst();
  }
}
