package app.util;

/**
 * Converts the values of one type to and from strings.
 */
public abstract class ValueConverter {
	private final Class type;

	protected ValueConverter(Class type) {
		this.type = type;
	}

	/** The type this converter is registered for. */
	public Class getType() {
		return type;
	}

	protected abstract Object deserialize(String s) throws IllegalArgumentException;

	protected abstract String serialize(Object o) throws IllegalArgumentException;
}
