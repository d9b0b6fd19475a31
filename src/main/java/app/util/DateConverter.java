package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A <code>ValueConverter</code> for <code>Date</code>
 * objects. This class uses a date format with the pattern
 * <code>yyyy-MM-dd HH:mm:ss</code>
 */
final class DateConverter extends ValueConverter {
	private static DateFormat formatter;

  /**
   * Static initializer for <code>DateFormat</code>.
   */
	static {
		// A single formatter is shared by all instances; it uses the JVM's default locale and time
		// zone.
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	DateConverter() {
		super(Date.class);
	}
	
	/**
	 * Converts the string using the pattern yyyy-MM-dd HH:mm:ss
	 */
	protected Object deserialize(String s)
		throws IllegalArgumentException {
		try {
			// parse(String) needs only a matching prefix, so trailing text after the seconds is
			// ignored.
			return formatter.parse(s);
		} catch(ParseException pe) {
			throw new IllegalArgumentException("Could not parse " + s + " " + pe);
		}
	}
	
	/**
	 * Formats the date using the pattern yyyy-MM-dd HH:mm:ss
	 */
	protected String serialize(Object o)
		throws IllegalArgumentException {
		// Precision stops at seconds, so milliseconds are lost on a round trip.
		return formatter.format((Date)o);
	}
}
