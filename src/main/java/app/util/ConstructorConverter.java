package app.util;

/**
 * A converter that uses the single <code>String</code> argument constructor
 * of serialized types. This class is useful for implementing value
 * converters for simple types.
 */
public class ConstructorConverter extends ValueConverter {
	private Class type;
	
	/**
	 * Creates a new constructor converter for the given class.
	 * @param type the data type that this converter creates.
	 */
	public ConstructorConverter(Class type) {
		super(type);
		this.type = type;
	}
	
	/**
	 * Creates a new constructor converter for the types <code>type</code> 
	 * and <code>superType</code>.
	 * @param type the data type that this converter creates.
	 * @param superType the type this converter is registered for
	 */
	public ConstructorConverter(Class type, Class superType) {
		// Registered under superType, while deserialize still builds instances of type, such as a
		// concrete subclass.
		super(superType);
		this.type = type;
	}
	
	/**
	 * Creates an instance of the type by calling its constructor
	 * with the string as argument.
	 * @throws IllegalArgumentException if the instance could not
	 * 	be created.
	 */
	protected Object deserialize(String s)
		throws IllegalArgumentException {
		try {
			// Needs a public constructor taking exactly one String. Any reflective failure,
			// including an exception thrown by the constructor, becomes IllegalArgumentException.
			return type.getConstructor(new Class[] { 
				String.class
				}).newInstance(s);
		} catch(Exception e) {
			throw new IllegalArgumentException("Could not deserialize " + s + " " + e);
		}
	}
	
	/**
	 * Uses the default <code>toString()</code> method.
	 */
	protected String serialize(Object o)
		throws IllegalArgumentException {
		// Round-trips only when toString yields text that the String constructor accepts. A null
		// argument throws NullPointerException.
		return o.toString();
	}
}
