package app.ui;

import app.util.Converter;

/**
 * Reads typed text through a converter; text it cannot read is refused, keeping the current
 * value when asked to.
 */
final class InputFilter {
  private final Converter converter;
  private final boolean keepOnError;

  InputFilter(Converter converter, boolean keepOnError) {
    this.converter = converter;
    this.keepOnError = keepOnError;
  }

  Object filter(String text, Object current) {
    try {
      return converter.parse(text, Object.class);
    } catch (IllegalArgumentException e) {
      if (keepOnError) return current;
      throw e;
    }
  }
}
