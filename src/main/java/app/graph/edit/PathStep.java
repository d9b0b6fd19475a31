package app.graph.edit;

import app.graph.Node2;

/**
 * Reaches a node from another one: the first time, the pair goes to the search's pending list.
 */
final class PathStep implements SearchStep {
  private final PathSearch owner;
  private final Node2 from;
  private final Node2 to;

  PathStep(PathSearch owner, Node2 from, Node2 to) {
    this.owner = owner;
    this.from = from;
    this.to = to;
  }

  public boolean step() {
    if (owner.reached.add(to)) {
      owner.pending.add(new Node2[] {from, to});
    }
    return true;
  }
}
