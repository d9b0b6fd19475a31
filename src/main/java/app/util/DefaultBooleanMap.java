package app.util;

import app.graph.DataMap;
import app.graph.ValueSink;
import app.graph.ValueSource;

/**
 * A boolean map that uses a specified default value for each item.
 */
public final class DefaultBooleanMap implements DataMap {
	private final ValueSource delegate;
	private final ValueSink storage;
	/**
	 * Kept both as a primitive and as a boxed Boolean, so getBool and get can return the default
	 * without boxing it on each call.
	 */
	private boolean defaultValue;
	private Boolean defaultBoolean;
	/**
	 * Incremented by every setDefault call. An entry counts only while its version equals this
	 * value, which is what makes clearing all entries O(1).
	 */
	private int version;
	
	/**
	 * Creates a new default boolean map that uses the given map both
	 * for looking up and for storing the entries of items.
	 * @param source the backing map
	 * @param defaultValue the value of all items that have not been set
	 */
	public DefaultBooleanMap(DataMap source, boolean defaultValue) {
		this(source, source, defaultValue);
	}
	
	/**
	 * Creates a new boolean map wrapping the given value source, using
	 * the given sink to store the entries of items.
	 * @param delegate the backing value source
	 * @param storage the sink used to store entries, must match 
	 * <code>delegate</code>.
	 * @param defaultValue the value of all items that have not been set
	 */
	public DefaultBooleanMap(ValueSource delegate, ValueSink storage,
							boolean defaultValue) {
		this.delegate = delegate;
		this.storage = storage;
		setDefault(defaultValue);
	}
	
	/**
	 * Sets the default value of this map. 
	 * <p>
	 * As a side effect, this operation removes all specified values from the 
	 * map and the default value of all items will be changed to the new 
	 * value. Time consumption: O(1)
	 * @param defaultValue the new default boolean value
	 */
	public void setDefault(boolean defaultValue) {
		this.defaultValue = defaultValue;
		defaultBoolean = defaultValue ? Boolean.TRUE : Boolean.FALSE;
		version++;
	}
	
	public Object get(Object item) {
		// The backing map must hold VersionedBoolean entries; any other value type throws
		// ClassCastException here.
		VersionedBoolean data = (VersionedBoolean) delegate.get(item);
		if (data == null) {
			return defaultBoolean;
		}
		else {
			// entries written before the last setDefault call are stale
			if (data.version != version) {
				return defaultBoolean;
			}
			return data.value ? Boolean.TRUE : Boolean.FALSE;
		}
	}
	
	public void set(Object item, Object value) {
		// A null value throws NullPointerException, and a non-Boolean value throws
		// ClassCastException.
		setBool(item, ((Boolean)value).booleanValue());
	}
	
	public boolean getBool(Object item) {
		VersionedBoolean data = (VersionedBoolean) delegate.get(item);
		if (data == null) {
			return defaultValue;
		}
		else {
			if (data.version != version) {
				return defaultValue;
			}
			return data.value;
		}
	}
	
	public double getDouble(Object item) {
		throw new UnsupportedOperationException();
	}
	
	public int getInt(Object item) {
		throw new UnsupportedOperationException();
	}
	
	public void setBool(Object item, boolean value) {
		VersionedBoolean data = (VersionedBoolean) delegate.get(item);
		if (data == null) {
			data = new VersionedBoolean();
			data.value = value;
			// Stamping the current version keeps the entry visible until the next setDefault call.
			data.version = version;
			// Only new entries go through the sink and existing ones are updated in place, so
			// delegate must return the objects stored through storage.
			storage.set(item, data);
		}
		else {
			data.value = value;
			data.version = version;
		}
	}
	
	public void setDouble(Object item, double value) {
		throw new UnsupportedOperationException();
	}
	
	public void setInt(Object item, int value) {
		throw new UnsupportedOperationException();
	}
}
