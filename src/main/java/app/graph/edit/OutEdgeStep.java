package app.graph.edit;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

public final class OutEdgeStep
implements SearchStep {
  private final EdgeCursor cursor;
  private final OutgoingEdgeWalker owner;

  public OutEdgeStep(OutgoingEdgeWalker walker, Node node) {
    this.owner = walker;
    this.cursor = node.outEdges();
    // The walk steps backwards with prev(), so it starts at the last outgoing edge.
    this.cursor.toLast();
  }

  /**
   * Collects edges only while the owner's results are empty. It skips self-loops and edges whose
   * target is already visited. Returns true once the cursor is exhausted; it stops early once a
   * result exists.
   */
  public boolean step() {
    boolean abort = NodeRealizer.abortLoops;
    boolean empty;
    while (true) {
      if (this.cursor.ok()) {
        empty = this.owner.results.isEmpty();
        if (abort) break;
        if (empty) {
          Edge edge = this.cursor.edge();
          if (!(edge.isSelfLoop() || this.owner.visited.get(edge.target().index()))) {
            this.owner.collect(edge);
          }
          this.cursor.prev();
          if (!abort) continue;
        }
      }
      empty = this.cursor.ok();
      break;
    }
    return !empty;
  }
}
