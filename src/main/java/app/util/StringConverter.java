package app.util;

/**
 * A <code>ValueConverter</code> for <code>String</code>
 * objects. This Converter just returns argument values.
 */
final class StringConverter extends ValueConverter {
	/**
	 * Creates a new <code>StringConverter</code>.
	 */
	StringConverter() {
		super(String.class);
	}
	
	/**
	 * Trivial identity conversion.
	 * @return the argument
	 */
	protected Object deserialize(String s) 
		throws IllegalArgumentException {
		return s;
	}
	
	/**
	 * Trivial identity conversion.
	 * @return the argument cast to a String
	 */
	protected String serialize(Object o)
		throws IllegalArgumentException {
		// A non-String argument throws ClassCastException rather than IllegalArgumentException.
		return (String)o;
	}
}
