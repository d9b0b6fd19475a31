package app.util;

class LongConstants {

	/**
	 * Both methods return 0L. The local constant does not change the result.
	 */
	static long zeroLong() {return 0;}
	static long zeroLongAlt() {
        final long zero = 0L;
        return zero;
    }

}
