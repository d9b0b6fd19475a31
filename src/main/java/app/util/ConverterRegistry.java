package app.util;

/**
 * Holds the default converter: values print with toString and are read back through the
 * (String) constructor of their class.
 */
public final class ConverterRegistry {
  private static final Converter DEFAULT = new Converter() {
    public String format(Object value, Class type) {
      return value == null ? null : value.toString();
    }

    public Object parse(String text, Class type) {
      if (text == null || type == null || type.isInstance(text)) return text;
      try {
        return type.getConstructor(String.class).newInstance(text);
      } catch (Exception e) {
        throw new IllegalArgumentException("Could not parse " + text + " as " + type.getName());
      }
    }
  };

  private ConverterRegistry() {
  }

  public static Converter getDefault() {
    return DEFAULT;
  }
}
