/*
 * Two static methods that each return the long value zero.
 */
package app.util;

public class LongConstants {

	public static long zeroLong() {return 0;}
	public static long zeroLongAlt() {
        final long zero = 0L;
        return zero;
    }

}
