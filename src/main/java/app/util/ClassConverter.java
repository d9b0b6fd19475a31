package app.util;

/**
 * A <code>ValueConverter</code> for <code>Class</code>
 * objects. Serialized objects are the fully qualified names of
 * classes. Deserialization uses the class loader of this converter.
 */
final class ClassConverter extends ValueConverter {
	/**
	 * Creates a new <code>ClassConverter</code>.
	 */
	ClassConverter() {
		super(Class.class);
	}
	
	/**
	 * Conversion to a Class is done by class loading.
	 */
	protected Object deserialize(String s)
		throws IllegalArgumentException {
		try {
			// initialize=false loads the class without running its static initializers. This
			// converter's loader is used, not the caller's.
			return Class.forName(s, false, getClass().getClassLoader());
		} catch(ClassNotFoundException cnf) {
			throw new IllegalArgumentException("Did not find class " + s);
		} catch(Exception cloadex) {
			// Other exceptions, such as a SecurityException, are reported the same way; Errors are
			// not caught.
			throw new IllegalArgumentException("Could not load class " + s);
		}
	}
	
	/**
	 * Conversion to a String is done via the <code>getName()</code>
	 * method of the class.
	 */
	protected String serialize(Object o) {
		Class c = (Class) o;
		return c.getName();
	}
}
