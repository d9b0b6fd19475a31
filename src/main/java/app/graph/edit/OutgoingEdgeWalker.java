package app.graph.edit;

import app.graph.Edge;

import java.util.BitSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Takes the edges that the steps of a walk (OutEdgeStep, InEdgeStep) hand on; visited holds
 * the visited nodes by index.
 */
public final class OutgoingEdgeWalker {
  final LinkedList results = new LinkedList();
  public final BitSet visited = new BitSet();

  void collect(Edge edge) {
    results.add(edge);
  }

  /** Runs the step until it is finished; returns the edges it handed on, in order. */
  public List drain(SearchStep step) {
    return SearchStep.drain(step, results);
  }
}
