package app.ui;

import java.awt.Color;
import java.util.Locale;

import app.util.Converter;

/**
 * Colour text "#rrggbb", with "aa" alpha digits unless trimmed, "transparent" when dimmed.
 */
final class ColorText implements Converter {
  private static final ColorText INSTANCE = new ColorText();

  /** Every colour option is written the same way. */
  static ColorText forOption(ColorOption option) {
    return INSTANCE;
  }

  static String format(Color color, boolean trimmed, boolean dimmed) {
    if (color == null) return "";
    if (dimmed) return "transparent";
    String text = String.format("#%06x", color.getRGB() & 0xffffff);
    return trimmed ? text : text + String.format("%02x", color.getAlpha());
  }

  /** Tool tip of a palette colour: its translated name ("Color.#RRGGBB" key) before its text. */
  static String format(Object hovered, StringSource context, Locale locale) {
    Color color = ValueUtil.toColor(hovered);
    String text = format(color, ColorAlpha.isTrimmed(color), ColorAlpha.isDimmed(color)).toUpperCase(locale);
    String key = "Color." + text;
    String name = context == null ? null : context.lookup(key);
    return name == null || name.equals(key) ? text : name + " " + text;
  }

  public String format(Object value, Class type) {
    Color color = ValueUtil.toColor(value);
    return format(color, ColorAlpha.isTrimmed(color), ColorAlpha.isDimmed(color));
  }

  /** Reads "#rrggbb", "#rrggbbaa" (the "#" optional) or "transparent"; empty text is no colour. */
  public Object parse(String text, Class type) throws IllegalArgumentException {
    String s = text.trim();
    if (s.equals("transparent")) return new Color(0, 0, 0, 0);
    if (s.startsWith("#")) s = s.substring(1);
    if (s.length() == 0) return null;
    if (s.length() != 6 && s.length() != 8) throw new IllegalArgumentException("not a colour: " + text);
    long v = Long.parseLong(s, 16);
    return s.length() == 6 ? new Color((int) v) : new Color((int) (v >> 8) & 0xffffff | (int) (v & 0xff) << 24, true);
  }
}
