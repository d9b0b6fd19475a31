package app.ui;

/**
 * Owner of selectable item records.
 */
abstract class ItemSelector {
  abstract void select(ItemRecord item);

  static void selectItem(ItemSelector owner, ItemRecord item) {
    owner.select(item);
  }
}
