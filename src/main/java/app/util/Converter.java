package app.util;

/**
 * Turns values into strings and back, for a given value class.
 */
public interface Converter {
  /** Returns the text form of value (of class type). */
  String format(Object value, Class type) throws IllegalArgumentException;

  /** Returns the value of class type that text stands for. */
  Object parse(String text, Class type) throws IllegalArgumentException;
}
