package app.graph.edit;

import app.graph.Node;

/**
 * Expands a node once: walks its neighbours with a NodeIterator. Finished at once for a node
 * already expanded.
 */
final class NodeStep implements SearchStep {
  private final PathSearch owner;
  private final Node node;
  private NodeIterator neighbours;

  NodeStep(PathSearch owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean step() {
    if (neighbours == null) {
      if (!owner.expanded.add(node)) {
        return true;
      }
      neighbours = new NodeIterator(owner, node);
    }
    return neighbours.step();
  }
}
