package app.util;

/**
 * What a StoreFactory creates (nothing in the library calls members on it).
 */
public interface Store {
}
