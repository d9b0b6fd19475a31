package app.ui;

/**
 * A row of the option table.
 */
interface CellEntry {
  boolean isValid();

  /** True for an item row, false for a group row. */
  boolean isItem();
}
