package graphml.realizer.output;

import java.io.IOException;

/**
 * Thrown when a graph cannot be written as GraphML.
 */
public class WriteException extends IOException {
  public WriteException(String message) {
    super(message);
  }

  public WriteException(String message, Throwable cause) {
    super(message, cause);
  }
}
