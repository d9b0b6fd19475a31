package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Library log messages, written to the java.util.logging logger "app".
 */
public final class Log {
  private static final Logger LOGGER = Logger.getLogger("app");

  private Log() {
  }

  public static void log(Object message) {
    LOGGER.info(String.valueOf(message));
  }

  public static void warn(String message) {
    LOGGER.log(Level.WARNING, message);
  }
}
