package app.graph.edit;

/** Edge context hook: creates, inserts, moves and removes the bends of an edge. */
public interface BendHandler {
  void insert(GraphEdge edge, EdgePath bends, EdgeHit2 bend, EdgeHit2 anchor, int direction);

  EdgeHit2 remove(GraphEdge edge, EdgePath bends, EdgeHit2 bend);

  EdgeHit2 add(GraphEdge edge, EdgePath bends, double x, double y, EdgeHit2 anchor, int direction);

  void move(GraphEdge edge, EdgePath bends, EdgeHit2 bend, double x, double y);

  EdgeHit2 bendAt(GraphEdge edge, EdgePath bends, double x, double y);

  int limit(GraphEdge edge);
}
