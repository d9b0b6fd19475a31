package app.ui;

import java.awt.Color;
import java.util.Objects;

/**
 * Static value helpers of the option items.
 */
final class ValueUtil {
  private ValueUtil() {
  }

  /** True when the two values differ (null-safe; arrays by their elements). */
  static boolean differs(Object a, Object b) {
    return !Objects.deepEquals(a, b);
  }

  static Color toColor(Object value) {
    return value instanceof Color ? (Color) value : null;
  }

  /** Booleans pass through; any other value is read from its text ("true" ignoring case). */
  static Boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(String.valueOf(value));
  }

  static Boolean wrap(boolean b) {
    return Boolean.valueOf(b);
  }
}
