package app.ui;

/**
 * A bag of named properties.
 */
interface PropertyStore {
  Object getProperty(String key);

  void setProperty(String key, Object value);

  void removeProperty(String key);
}
