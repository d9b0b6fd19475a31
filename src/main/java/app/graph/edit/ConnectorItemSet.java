/*
 * Holds two ordered edge lists, primary and secondary, each keeping duplicates, plus a style that
 * starts as Style.DEFAULT. The complete flag begins true and becomes false for good once any added
 * edge is not a self-loop.
 */
package app.graph.edit;

import app.graph.Edge;
import app.graph.style.Style;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ConnectorItemSet {
  private final Collection addedPrimary = new ArrayList(1);
  private final Collection addedSecondary = new ArrayList(1);
  private Style style = Style.DEFAULT;
  private boolean complete = true;

  public void addPrimary(Edge edge) {
    this.addedPrimary.add(edge);
    // The bitwise AND can only clear the flag, so an empty set reports complete.
    this.complete &= edge.isSelfLoop();
  }

  public Iterator primaryIterator() {
    return this.addedPrimary.iterator();
  }

  public void addSecondary(Edge edge) {
    this.addedSecondary.add(edge);
    this.complete &= edge.isSelfLoop();
  }

  public Iterator secondaryIterator() {
    return this.addedSecondary.iterator();
  }

  public boolean isEmpty() {
    return this.addedPrimary.isEmpty() && this.addedSecondary.isEmpty();
  }

  public boolean isComplete() {
    return this.complete;
  }

  public Style getStyle() {
    return this.style;
  }

  public void setStyle(Style style) {
    this.style = style;
  }
}
