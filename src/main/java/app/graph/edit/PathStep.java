package app.graph.edit;

import app.graph.Node;

/**
 * Reaches a node from another one: the first time, the pair goes to the search's pending list.
 */
final class PathStep implements SearchStep {
  private final PathSearch owner;
  private final Node from;
  private final Node to;

  PathStep(PathSearch owner, Node from, Node to) {
    this.owner = owner;
    this.from = from;
    this.to = to;
  }

  public boolean step() {
    if (owner.reached.add(to)) {
      owner.pending.add(new Node[] {from, to});
    }
    return true;
  }
}
