package app.ui;

/**
 * A key and value of the option tree.
 */
public final class OptionNode {
  final Object key, value;

  OptionNode(Object key, Object value) {
    this.key = key;
    this.value = value;
  }
}
