package graphml.realizer.input;

import java.io.IOException;

/**
 * Thrown when a GraphML document cannot be read into a graph.
 */
public class ReadException extends IOException {
  public ReadException(String message) {
    super(message);
  }

  public ReadException(String message, Throwable cause) {
    super(message, cause);
  }
}
