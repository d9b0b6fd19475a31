package app.util;

import java.util.Comparator;

/**
 * A comparator that sorts lexicographically, but sorts classes 
 * from this package later than other classes.
 */
final class PackageLastComparator implements Comparator {
	/**
	 * The trailing dot keeps a package whose name merely begins with this one from counting as
	 * inside it.
	 */
	private final String packagePrefix = getClass().getPackage().getName() + ".";

	public int compare(Object o1, Object o2) {
		String c1 = o1.getClass().getName();
		String c2 = o2.getClass().getName();
		if (c1.startsWith(packagePrefix)) {
			if (c2.startsWith(packagePrefix)) {
				return c1.compareTo(c2);
			}
			else {
				// Classes of this package sort after every outside class, whatever their names.
				return 1;
			}
		}
		else if (c2.startsWith(packagePrefix)) {
			return -1;
		}
		return c1.compareTo(c2);
	}
}
