/*
 * Stable merge sort over lists and array ranges; a list is copied to an array, sorted there, then
 * written back in sorted order through its list iterator.
 */
package app.util;

import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

/**
 * Stable merge sort that never checks the comparator's contract (for SafeComparator cases).
 * A null comparator means the elements' natural order.
 */
class SortSupport {
	private SortSupport() {
	}

	static void sort(List list, Comparator comparator) {
		Object[] a = list.toArray();
		sort(a, comparator);
		ListIterator it = list.listIterator();
		for (Object o : a) {
			it.next();
			it.set(o);
		}
	}

	static void sort(Object[] a, Comparator comparator) {
		sort(a, 0, a.length, comparator);
	}

	static void sort(Object[] a, int from, int to, Comparator comparator) {
		Comparator c = comparator != null ? comparator : Comparators.naturalComparator();
		// Both arrays start with equal contents, so a run shorter than two is already sorted in
		// either one and the recursion can just return.
		mergeSort(a.clone(), a, from, to, c);
	}

	private static void mergeSort(Object[] src, Object[] dest, int low, int high, Comparator c) {
		if (high - low < 2) {
			return;
		}
		int mid = (low + high) >>> 1;
		mergeSort(dest, src, low, mid, c);
		mergeSort(dest, src, mid, high, c);
		for (int i = low, p = low, q = mid; i < high; i++) {
			// Taking the left element on ties keeps equal elements in input order, e.g. keys 2a,
			// 1, 2b sort to 1, 2a, 2b.
			if (q >= high || (p < mid && c.compare(src[p], src[q]) <= 0)) {
				dest[i] = src[p++];
			} else {
				dest[i] = src[q++];
			}
		}
	}
}
