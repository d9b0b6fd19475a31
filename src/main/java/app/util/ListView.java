/*
 * Combines the Listener and RangeListener interfaces into one type without adding members.
 */
package app.util;

public interface ListView extends Listener, RangeListener {

}
