package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a number editor (range, decimals, sign, locale), and the item attribute keys of a
 * number cell's range and locale.
 */
public final class ItemSettings {
  public static final String MIN = "min", MAX = "max", DECIMALS = "decimals", ALLOW_NEGATIVE = "allowNegative";
  public static final String MIN_VALUE = "NumberOptionItem.minValue", MAX_VALUE = "NumberOptionItem.maxValue",
      LOCALE = "NumberOptionItem.locale";

  private final Map values = new HashMap();

  public ItemSettings set(String key, Object value) {
    values.put(key, value);
    return this;
  }

  Object getValue(String key) {
    return values.get(key);
  }
}
