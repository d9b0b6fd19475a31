package app.ui;

/**
 * An option an ItemSelector selects.
 */
final class ItemRecord {
  final Object value;

  ItemRecord(Object value) {
    this.value = value;
  }
}
