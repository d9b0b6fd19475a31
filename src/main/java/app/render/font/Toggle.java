package app.render.font;

/** An on/off switch of a node realizer: while off, its changes are not passed on to its edges. */
public class Toggle {
  private boolean enabled = true;

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
