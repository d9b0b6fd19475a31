package app.graph.edit;

/** Edge context hook: creates, inserts, moves and removes the bends of an edge. */
public interface BendHandler {
  void insert(GraphEdge edge, EdgePath bends, Bend bend, Bend anchor, int direction);

  Bend remove(GraphEdge edge, EdgePath bends, Bend bend);

  Bend add(GraphEdge edge, EdgePath bends, double x, double y, Bend anchor, int direction);

  void move(GraphEdge edge, EdgePath bends, Bend bend, double x, double y);

  Bend bendAt(GraphEdge edge, EdgePath bends, double x, double y);

  int limit(GraphEdge edge);
}
