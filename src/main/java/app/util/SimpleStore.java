package app.util;

/**
 * A Store made by a StoreFactory.
 */
class SimpleStore implements Store {
}
