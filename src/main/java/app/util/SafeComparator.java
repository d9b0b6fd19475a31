package app.util;

/**
 * Marks comparators, or elements sorted without a comparator, that the sort
 * methods of Comparators hand to SortSupport.
 */
public interface SafeComparator {
}
