package app.ui;

import java.awt.Color;

/**
 * How a colour value is written: opaque colours drop their alpha, fully transparent ones are
 * dimmed.
 */
final class ColorAlpha {
  private ColorAlpha() {
  }

  static boolean isTrimmed(Object value) {
    return value instanceof Color && ((Color) value).getAlpha() == 255;
  }

  static boolean isDimmed(Object value) {
    return value instanceof Color && ((Color) value).getAlpha() == 0;
  }
}
