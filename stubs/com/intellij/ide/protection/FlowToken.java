// Stand-in for the protection runtime's flow token (com.intellij.ide.protection.FlowToken, also called
// com.intellij.ide.n.S): an opaque token whose current array is set and read by the protected classes.
package com.intellij.ide.protection;

public final class FlowToken {
  private static FlowToken[] current;

  /** The tokens set last, or null. */
  public static FlowToken[] current() {
    return current;
  }

  /** Sets the current tokens. */
  public static void set(FlowToken[] tokens) {
    current = tokens;
  }
}
