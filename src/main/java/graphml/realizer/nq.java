package graphml.realizer;

import java.util.Base64;

/**
 * Binary content as text.
 */
public final class nq {
  private nq() {
  }

  /** Base64 text of bytes. */
  public static String n(byte[] bytes) {
    return Base64.getEncoder().encodeToString(bytes);
  }
}
