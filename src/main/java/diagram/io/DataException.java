package diagram.io;

import java.io.IOException;

/** A stream holds data that cannot be read. */
public class DataException extends IOException {
  public DataException() {
  }

  public DataException(String message) {
    super(message);
  }
}
