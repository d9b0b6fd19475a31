package graphml.realizer;

import java.util.Base64;

/**
 * Binary content as text.
 */
public final class Base64Text {
  private Base64Text() {
  }

  /** Base64 text of bytes. */
  public static String encode(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
