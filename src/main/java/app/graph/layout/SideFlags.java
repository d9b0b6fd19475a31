/*
 * Wraps one byte as a bit set of node sides, and each side test checks one bit, so several sides
 * can hold at once; for example, code 5 is top and right.
 */
package app.graph.layout;

/** A set of node sides: 1 top, 2 bottom, 4 right, 8 left (0 none). */
public final class SideFlags {
  private final byte code;

  private SideFlags(byte code) {
    this.code = code;
  }

  public static SideFlags of(byte code) {
    return new SideFlags(code);
  }

  public byte getCode() {
    return code;
  }

  public boolean isEmpty() {
    return code == 0;
  }

  public boolean isTop() {
    return (code & 1) != 0;
  }

  public boolean isBottom() {
    return (code & 2) != 0;
  }

  public boolean isRight() {
    return (code & 4) != 0;
  }

  public boolean isLeft() {
    return (code & 8) != 0;
  }

  public boolean equals(Object o) {
    // Equality and hash use only the code, because of() makes a new instance on each call; compare
    // with equals, not ==.
    return o instanceof SideFlags && ((SideFlags) o).code == code;
  }

  public int hashCode() {
    return code;
  }
}
