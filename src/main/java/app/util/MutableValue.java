package app.util;

/**
 * Marker type of mutable value holders.
 */
public interface MutableValue {
}
