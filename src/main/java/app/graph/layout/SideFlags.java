package app.graph.layout;

/** The node sides an edge end may use: 1 top, 2 bottom, 4 right, 8 left, 0 none. */
public final class SideFlags {
  private final byte flags;

  private SideFlags(byte flags) {
    this.flags = flags;
  }

  public static SideFlags of(byte flags) {
    return new SideFlags(flags);
  }

  public boolean isEmpty() { return flags == 0; }

  public boolean isTop() { return (flags & 1) != 0; }

  public boolean isBottom() { return (flags & 2) != 0; }

  public boolean isRight() { return (flags & 4) != 0; }

  public boolean isLeft() { return (flags & 8) != 0; }

  public boolean equals(Object o) {
    return o instanceof SideFlags && ((SideFlags) o).flags == flags;
  }

  public int hashCode() { return flags; }
}
