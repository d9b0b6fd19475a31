package app.graph.util;

import app.graph.ValueSource;

/** Data providers built from values. */
public final class Providers {
  private Providers() {
  }

  /** A provider that answers every key with the same value. */
  public static ValueSource constant(final Object value) {
    return new ValueSource() {
      public Object get(Object key) { return value; }

      public int getInt(Object key) { return value instanceof Number ? ((Number) value).intValue() : 0; }

      public double getDouble(Object key) { return value instanceof Number ? ((Number) value).doubleValue() : 0; }

      public boolean getBool(Object key) { return Boolean.TRUE.equals(value); }
    };
  }
}
