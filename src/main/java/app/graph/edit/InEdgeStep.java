package app.graph.edit;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

public final class InEdgeStep
implements SearchStep {
  private final EdgeCursor cursor;
  private final OutgoingEdgeWalker owner;

  public InEdgeStep(OutgoingEdgeWalker walker, Node node) {
    this.owner = walker;
    this.cursor = node.inEdges();
  }

  /**
   * Walks incoming edges first to last, collecting only while the owner's results are empty.
   * Unlike the outgoing walk, it collects edges whose source is visited or that are self-loops.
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
          if (this.owner.visited.get(edge.source().index()) || edge.isSelfLoop()) {
            this.owner.collect(edge);
          }
          this.cursor.next();
          if (!abort) continue;
        }
      }
      empty = this.cursor.ok();
      break;
    }
    return !empty;
  }
}
