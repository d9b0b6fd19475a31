package app.ui;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text document for decimal numbers: digits, the locale's decimal separator, and a minus sign
 * when negative numbers are allowed.
 */
final class DoubleDocument extends IntegerDocument {
  private DecimalFormatSymbols symbols;

  DoubleDocument(Locale locale) {
    symbols = formatFor(locale);
  }

  void setFormat(DecimalFormatSymbols symbols) {
    this.symbols = symbols;
  }

  static DecimalFormatSymbols formatFor(Locale locale) {
    return DecimalFormatSymbols.getInstance(locale != null ? locale : Locale.getDefault());
  }

  boolean accepts(char c) {
    return super.accepts(c) || c == symbols.getDecimalSeparator();
  }
}
