package app.layout;

import app.geom.OrientedBox;

/** A candidate position of a label: its box and the model state that gives it. */
public class LabelCandidate {
  private final OrientedBox box;
  private final Object state;
  private final LabelLayout owner;

  public LabelCandidate(OrientedBox box, Object state, LabelLayout owner, boolean internal) {
    this.box = box;
    this.state = state;
    this.owner = owner;
  }

  public OrientedBox getBox() {
    return box;
  }

  public Object getState() {
    return state;
  }

  public LabelLayout getOwner() {
    return owner;
  }
}
