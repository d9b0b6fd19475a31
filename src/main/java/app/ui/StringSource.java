package app.ui;

/**
 * Looks up display texts by key; a key without text gives null or the key itself.
 */
public abstract class StringSource {
  public abstract String lookup(String key);
}
