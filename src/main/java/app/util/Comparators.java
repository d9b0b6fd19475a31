package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.graph.ValueSource;

/**
 * Provides Comparator instances and sort methods.
 */
public class Comparators {
	
	/**
	 * Returns a comparator that orders objects by their int values
	 * in the given ValueSource.
	 */
	public static Comparator intFieldComparator(ValueSource valueSrc) {
		// The returned comparator reads each element through valueSrc.getInt, so every sorted
		// element must be a key that valueSrc accepts.
		return new IntFieldComparator(valueSrc);
	}

	/**
	 * Returns a comparator that orders edges by the int values
	 * of their source nodes.
	 */
	public static Comparator intNodeComparator(ValueSource accessor) {
		return new IntNodeComparator(accessor);
	}
	
	/**
	 * Returns a ValueSourceComparator for the given ValueSource.
	 */
	public static Comparator valueSourceComparator(ValueSource accessor) {
		return new ValueSourceComparator(accessor);
	}

	/**
	 * Returns a comparator that orders edges by the double values
	 * of their source nodes.
	 */
	public static Comparator doubleNodeComparator(ValueSource accessor) {
		return new DoubleNodeComparator(accessor);
	}

	/**
	 * Returns a comparator that orders edges by the double values
	 * of their target nodes.
	 */
	public static Comparator doubleTargetComparator(ValueSource accessor) {
		return new DoubleTargetComparator(accessor);
	}
	
	/**
	 * Returns a DoubleComparator for the given ValueSource.
	 * @param valueSrc Source of the values.
	 */
	public static Comparator doubleComparator(ValueSource valueSrc) {
		return new DoubleComparator(valueSrc);
	}
	
	/**
	 * Returns a comparator that needs no ValueSource.
	 */
	public static Comparator naturalComparator(){
		return new NaturalOrder(null);
	}

	/**
	 * Returns an IntTargetComparator for the given ValueSource.
	 */
	public static Comparator intTargetComparator(ValueSource accessor) {
		return new IntTargetComparator(accessor);
	}
	

	/**
	 * Compare integers. Subtraction (a - b) is not used, as it may overflow.
	 */
	public static int compareInts(int a, int b) {
		// Gives only -1, 0 or 1. With a - b, compareInts(Integer.MIN_VALUE, 1) would wrap to
		// Integer.MAX_VALUE and report the wrong order.
		return (a < b) ? -1 : ((a > b) ? 1 : 0);
	}

	/**
	 * Compare long integers.
	 */
	public static int compareLongs(long a, long b) {
		return (a < b) ? -1 : ((a > b) ? 1 : 0);
	}

	/**
	 * Compare floats.
	 */
	public static int compareFloats(float a, float b) {
		return (a < b) ? -1 : ((a > b) ? 1 : 0);
	}

	/**
	 * Compare doubles.
	 */
	public static int compareDoubles(double a, double b) {
		// When either value is NaN both tests are false, so the result is 0.
		return (a < b) ? -1 : ((a > b) ? 1 : 0);
	}

	/**
	 * Sorts a list like Collections.sort, but hands it to SortSupport if the
	 * comparator is a SafeComparator, or if there is no comparator and the
	 * first element is a SafeComparator.
	 */
	public static void sort(List list, Comparator comparator) {
		// Lists of zero or one element are already sorted. Returning here also keeps list.get(0)
		// below from reading an empty list.
		if (list.size() < 2){
			return;
		}
		// With a null comparator the elements' own ordering is used, so the first element alone
		// decides which sort runs.
		if (comparator instanceof SafeComparator || (comparator == null && list.get(0) instanceof SafeComparator)) {
			SortSupport.sort(list, comparator);
		} else {
			// A null comparator here means natural ordering, so the elements must then be
			// Comparable.
			Collections.sort(list, comparator);
		}
	}

	/**
	 * Sorts an array like Arrays.sort, with the same SafeComparator handling
	 * as sort(List, Comparator).
	 */
	public static void sort(Object[] list, Comparator comparator) {
		if (list.length < 2){
			return;
		}
		if (comparator instanceof SafeComparator || (comparator == null && list[0] instanceof SafeComparator)) {
			SortSupport.sort(list, comparator);
		} else {
			Arrays.sort(list, comparator);
		}
	}

	/**
	 * Sorts a range of an array like Arrays.sort, with the same SafeComparator
	 * handling as sort(List, Comparator).
	 */
	public static void sort(Object[] list, int fromIndex, int toIndex, Comparator comparator) {
		// A reversed range is reported before either bound is checked.
		if (fromIndex > toIndex){
			throw new IllegalArgumentException("fromIndex(" + fromIndex + ") > toIndex(" + toIndex + ")");
		}
		if (fromIndex < 0) {
			throw indexOutOfBounds(fromIndex);
		}
		if (toIndex > list.length) {
			throw indexOutOfBounds(toIndex);
		}
		// An empty range returns before list[fromIndex] is read, since fromIndex may equal
		// list.length.
		if (fromIndex == toIndex) {
			return;
		}
		if (comparator instanceof SafeComparator || (comparator == null && list[fromIndex] instanceof SafeComparator)) {
			SortSupport.sort(list, fromIndex, toIndex, comparator);
		} else {
			Arrays.sort(list, fromIndex, toIndex, comparator);
		}
	}

	/**
	 * Creates the exception for an index outside the array.
	 */
	private static ArrayIndexOutOfBoundsException indexOutOfBounds(int index) {
		return new ArrayIndexOutOfBoundsException("Array index out of range: " + index);
	}

}
