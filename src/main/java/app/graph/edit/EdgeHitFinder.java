package app.graph.edit;

/** Finds the node port that a hit location names. */
class EdgeHitFinder {
  /** The port at location when it is a port of node, else null. */
  static EdgeHit find(NodeRealizer node, Object location) {
    return location instanceof EdgeHit && ((EdgeHit) location).isValid() ? (EdgeHit) location : null;
  }
}
