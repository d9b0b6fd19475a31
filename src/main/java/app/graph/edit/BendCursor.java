/*
 * Walks a copy of the bends taken at construction, so changing the source collection later leaves
 * the walk unchanged.
 */
package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/** A cursor over a snapshot of bends. */
public class BendCursor {
  private final List bends;
  private int index;

  public BendCursor(java.util.Collection bends) {
    this.bends = new ArrayList(bends);
  }

  public boolean ok() {
    return index < bends.size();
  }

  /**
   * Call only while ok() holds.
   */
  public Bend bend() {
    return (Bend) bends.get(index);
  }

  public void next() {
    index++;
  }

  public int size() {
    return bends.size();
  }
}
