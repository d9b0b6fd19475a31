/*
 * Keeps an edge's bends in its EdgePath and marks the edge dirty after each insertion or
 * successful removal; a move only relocates the bend.
 */
package app.graph.edit;

/** Bend handler of the default edge context. Direction 0 inserts after the anchor, others before. */
public class DefaultBendHandler implements BendHandler {
  public void insert(GraphEdge edge, EdgePath bends, Bend bend, Bend anchor, int direction) {
    bends.insert(bend, anchor, direction);
    edge.markDirty();
  }

  public Bend remove(GraphEdge edge, EdgePath bends, Bend bend) {
    if (!bends.remove(bend)) return null;
    edge.markDirty();
    return bend;
  }

  public Bend add(GraphEdge edge, EdgePath bends, double x, double y, Bend anchor, int direction) {
    Bend bend = new Bend(edge, x, y);
    insert(edge, bends, bend, anchor, direction);
    return bend;
  }

  public void move(GraphEdge edge, EdgePath bends, Bend bend, double x, double y) {
    bend.setLocation(x, y);
  }

  public Bend bendAt(GraphEdge edge, EdgePath bends, double x, double y) {
    int index = edge.findSegmentIndex(x, y);
    // An index of 0 or below returns null without adding a bend.
    if (index <= 0) return null;
    // Past the last bend, the new bend goes after the last one; otherwise it goes before element
    // index-1. Example with two bends: index 3 appends after the last, and index 2 inserts before
    // element 1.
    if (index > bends.size()) return add(edge, bends, x, y, (Bend) bends.last(), 0);
    return add(edge, bends, x, y, (Bend) bends.elementAt(index - 1), 1);
  }

  public int limit(GraphEdge edge) {
    return Integer.MAX_VALUE;
  }
}
