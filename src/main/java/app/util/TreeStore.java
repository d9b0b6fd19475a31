package app.util;

/**
 * A Store made by a StoreFactory.
 */
class TreeStore implements Store {
}
