package graphml.realizer.output;

/**
 * A write error caused by a failed conversion of a value.
 */
public class ConversionException extends WriteException {
  public ConversionException(String message, Throwable cause) {
    super(message, cause);
  }
}
