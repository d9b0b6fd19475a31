package app.ui;

/**
 * Keys of a number editor's range labels, in its settings or its label overrides.
 */
public interface SettingKeys {
  String MIN_LABEL = "minLabel", MAX_LABEL = "maxLabel";
}
