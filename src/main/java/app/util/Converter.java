package app.util;

/**
 * Converts values to and from strings, by type.
 */
public interface Converter {
	String format(Object value, Class type);

	Object parse(String s, Class type);

	default String convertToString(Object value, Class type) {
		return format(value, type);
	}
}
