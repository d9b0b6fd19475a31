package app.render.font;

/** A node realizer that can be hidden. */
public interface Hideable {
  boolean isHidden();

  void setHidden(boolean hidden);
}
