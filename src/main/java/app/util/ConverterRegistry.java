package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A Converter that picks the ValueConverter registered for a type (or a supertype); types
 * without one use a ConstructorConverter.
 */
public class ConverterRegistry implements Converter {
	private static final ConverterRegistry DEFAULT = new ConverterRegistry();

	private final Map<Class, ValueConverter> converters = new HashMap<>();

	public ConverterRegistry() {
		register(new StringConverter());
		register(new ClassConverter());
		register(new ColorConverter());
		register(new DateConverter());
		register(new LocaleConverter());
	}

	public static Converter getDefault() {
		return DEFAULT;
	}

	public static Converter getDefaultConverter() {
		return DEFAULT;
	}

	public void register(ValueConverter converter) {
		converters.put(converter.getType(), converter);
	}

	/** The converter for type: registered for it or a supertype, else a ConstructorConverter. */
	public ValueConverter getConverter(Class type) {
		for (Class c = type; c != null; c = c.getSuperclass()) {
			ValueConverter vc = converters.get(c);
			if (vc != null) {
				return vc;
			}
		}
		return new ConstructorConverter(type);
	}

	public String format(Object value, Class type) {
		if (value == null) {
			return null;
		}
		return getConverter(type != null ? type : value.getClass()).serialize(value);
	}

	public Object parse(String s, Class type) {
		return getConverter(type).deserialize(s);
	}
}
