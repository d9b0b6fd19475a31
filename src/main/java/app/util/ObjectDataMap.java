package app.util;

import app.graph.DataMap;
import app.graph.ValueSink;
import app.graph.ValueSource;

/**
 * A data map implementation that uses objects as map data types.
 * The default value to use can be specified.
 */
public final class ObjectDataMap implements DataMap {
	private final ValueSource map;
	private final ValueSink storage;
	private Object defaultValue;
	/**
	 * Bumped by setDefault. Entries stamped with an older version read as the default, so clearing
	 * all values is O(1).
	 */
	private int version;
	
	/**
	 * Creates a new map provider used for storing objects.
	 * The argument <code>delegate</code> is used both for looking up
	 * and for storing the entries of items.
	 * 
	 * @param delegate the table used for lookup and storage of entries.
	 * @param defaultValue the default value of all items that are
	 * 	unspecified. Note: this value will never be put into the
	 * 	<code>delegate</code> map.
	 */
	public ObjectDataMap(DataMap delegate, Object defaultValue) {
		this(delegate, delegate, defaultValue);
	}
	
	/**
	 * Creates a new data map provider using the given 
	 * <code>delegate</code> and <code>storage</code> tables.
	 * The <code>delegate</code> and <code>storage</code> tables must
	 * match each other. The <code>storage</code> is used to assign entries to 
	 * items that are specified.
	 * 
	 * @param delegate the table used for lookup of results.
	 * @param storage the table used for storage of objects to items.
	 * @param defaultValue the default value of all items that 
	 * 	are unspecified. Note: this value will never be put into the 
	 * 	<code>delegate</code> map.
	 */
	public ObjectDataMap(ValueSource delegate, 
							ValueSink storage, 
							Object defaultValue) {
		this.map = delegate;
		this.storage = storage;
		setDefault(defaultValue);
	}
	
	public void setDefault(Object value) {
		this.defaultValue = value;
		version++;
	}
	
	/**
	 * Looks up an object from this data map. Returns the default value
	 * if the item has no value set since the last call to
	 * <code>setDefault</code>.
	 */
	public Object get(Object item) {
		VersionedObject data = (VersionedObject) map.get(item);
		if (data == null) {
			return defaultValue;
		}
		else {
			if (data.version != version) {
				// Drops the stale value so this map no longer keeps it reachable. The entry object
				// stays and is reused by the next set.
				data.value = null;
				return defaultValue;
			}
			return data.value;
		}
	}
	
	/**
	 * Sets (changes the value of) the specified item to the new value.
	 * The new value may be <code>null</code>.
	 */
	public void set(Object item, Object value) {
		VersionedObject data = (VersionedObject) map.get(item);
		if (data == null) {
			data = new VersionedObject();
			data.value = value;
			data.version = version;
			// Only new entries go through storage and existing ones are updated in place, so map
			// must return the objects written through storage.
			storage.set(item, data);
		}
		else {
			data.value = value;
			data.version = version;
		}
	}
	
	public boolean getBool(Object item) {
		// Reads are object-only. The typed setters below box their values and go through set.
		throw new UnsupportedOperationException();
	}
	
	public double getDouble(Object item) {
		throw new UnsupportedOperationException();
	}
	
	public int getInt(Object item) {
		throw new UnsupportedOperationException();
	}
	
	public void setBool(Object item, boolean value) {
		set(item, 
								value  
						? Boolean.TRUE : Boolean.FALSE);
	}
	
	public void setDouble(Object item, double value) {
		set(item, new Double(value));
	}
	
	public void setInt(Object item, int value) {
		set(item, new Integer(value));
	}
}
