/*
 * Marks a type as both a Comparator and a SafeComparator, adding no members.
 */
package app.util;

import java.util.Comparator;

public interface OrderingSpec extends Comparator, SafeComparator {

}
