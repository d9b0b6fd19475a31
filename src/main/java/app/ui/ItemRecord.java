package app.ui;

/**
 * An item an ItemSelector selects.
 */
interface ItemRecord {
}
