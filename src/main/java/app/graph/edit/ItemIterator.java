package app.graph.edit;

import app.graph.model.Edge;
import app.graph.model.EdgeCursor;
import app.graph.model.GraphNode;

final class ItemIterator
implements WorkStep {
  private final EdgeCursor cursor;
  private final OutgoingEdgeWalker owner;

  ItemIterator(OutgoingEdgeWalker walker, GraphNode node) {
    this.owner = walker;
    this.cursor = node.outEdges();
    // The walk steps backwards with prev(), so it starts at the last outgoing edge.
    this.cursor.toLast();
  }

  /**
   * Collects edges only while the owner's results are empty. It skips self-loops and edges whose
   * target is already visited. Returns true while the cursor still has edges, so it stops once a
   * result exists.
   */
  public boolean hasMoreItems() {
    boolean abort = LabelBounds.abortLoops;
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
