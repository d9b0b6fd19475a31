package app.util;

/**
 * Marker type of the listeners of a ListView.
 */
public interface Listener {
}
