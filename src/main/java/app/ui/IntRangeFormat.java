/*
 * Converts between plain integer text and Integer values within an inclusive [min, max].
 * Formatting truncates any Number to int, and a blank parse gives null.
 */
package app.ui;

import app.util.Converter;

/**
 * Integer text; values outside [min, max] are refused.
 */
final class IntRangeFormat implements Converter {
  private final int min, max;

  IntRangeFormat(int min, int max) {
    this.min = min;
    this.max = max;
  }

  public String format(Object value, Class type) {
    return value instanceof Number ? Integer.toString(((Number) value).intValue()) : null;
  }

  /** Empty text gives null. */
  public Object parse(String text, Class type) throws NumberFormatException {
    if (text == null || text.trim().length() == 0) return null;
    // Integer.valueOf throws NumberFormatException on text such as "3.5" or on values that
    // overflow int.
    Integer value = Integer.valueOf(text.trim());
    if (value.intValue() < min || value.intValue() > max) throw new NumberFormatException("out of range: " + text);
    return value;
  }
}
