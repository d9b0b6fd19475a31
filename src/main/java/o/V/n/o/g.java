package o.V.n.o;

import o.V.n.write.WriteException;

/**
 * A write error caused by a failed conversion of a value.
 */
public class g extends WriteException {
  public g(String message, Throwable cause) {
    super(message, cause);
  }
}
