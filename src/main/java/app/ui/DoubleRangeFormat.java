/*
 * Converts between a locale's decimal text and Double values that must lie in an inclusive [min,
 * max]. A single number format does both formatting and parsing; it has grouping off and allows at
 * most 15 fraction digits. The two-argument parse turns blank text into null and hands anything
 * else to the one-argument parse, which checks the result against the bounds as BigDecimal.
 */
package app.ui;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import app.util.Converter;

/**
 * Decimal text of a locale; values outside [min, max] are refused.
 */
final class DoubleRangeFormat implements Converter {
  /** The full double range. */
  static final BigDecimal MIN = new BigDecimal(-Double.MAX_VALUE), MAX = new BigDecimal(Double.MAX_VALUE);

  private final NumberFormat format;
  private final BigDecimal min, max;

  DoubleRangeFormat(Locale locale, double min, double max) {
    this(locale, BigDecimal.valueOf(min), BigDecimal.valueOf(max));
  }

  DoubleRangeFormat(Locale locale, BigDecimal min, BigDecimal max) {
    format = NumberFormat.getNumberInstance(locale != null ? locale : Locale.getDefault());
    format.setGroupingUsed(false);
    format.setMaximumFractionDigits(15);
    this.min = min;
    this.max = max;
  }

  /** Reads the whole text as a Double inside the range, else throws NumberFormatException. */
  Number parse(String text) throws NumberFormatException {
    String s = text.trim();
    ParsePosition pos = new ParsePosition(0);
    Number n = format.parse(s, pos);
    // A parse that stops early is refused rather than read as a prefix: "12abc" leaves pos at 2 of
    // 5, so it throws instead of giving 12.
    if (n == null || pos.getIndex() != s.length()) throw new NumberFormatException("not a number: " + text);
    double d = n.doubleValue();
    // NaN and infinities are refused before the BigDecimal comparisons, because BigDecimal.valueOf
    // cannot take them; the bounds are then compared exactly.
    if (Double.isNaN(d) || Double.isInfinite(d) || BigDecimal.valueOf(d).compareTo(min) < 0
        || BigDecimal.valueOf(d).compareTo(max) > 0) throw new NumberFormatException("out of range: " + text);
    return Double.valueOf(d);
  }

  public String format(Object value, Class type) {
    return value instanceof Number ? format.format(((Number) value).doubleValue()) : null;
  }

  /** Empty text gives null. */
  public Object parse(String text, Class type) throws NumberFormatException {
    return text == null || text.trim().length() == 0 ? null : parse(text);
  }
}
