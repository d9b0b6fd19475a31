package graphml.realizer.output;

/**
 * A write error caused by a failed conversion of a value.
 */
public class g extends WriteException {
  public g(String message, Throwable cause) {
    super(message, cause);
  }
}
