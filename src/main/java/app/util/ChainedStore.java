package app.util;

/**
 * A Store made by a StoreFactory.
 */
class ChainedStore implements Store {
}
