package app.util;

import app.graph.DataMap;
import app.graph.ValueSink;
import app.graph.ValueSource;

/**
 * Int map with a generation counter. Changing the default starts a new generation,
 * so all values set before read as the default, while the backing store is kept.
 */
public final class VersionedIntMap implements ValueSource, ValueSink {
	/**
	 * An entry is valid only while its generation equals this one. The constructor's setDefault
	 * raises it from 0 to 1.
	 */
	private int generation;
	private Integer defaultBoxed;
	private int defaultValue;
	private final ValueSink backing;
	private final ValueSource map;
	
	/**
	 * Constructs an empty map.
	 * @param backing Store for the VersionedValue instances.
	 * @param defaultValue Value for entries not set.
	 */
	public VersionedIntMap(DataMap backing, int defaultValue) {
		this(backing, backing, defaultValue);
	}

	/**
	 * Constructs an empty map.
	 * @param map Source of the stored VersionedValue instances.
	 * @param backing Store for new VersionedValue instances.
	 * @param defaultValue Value for entries not set.
	 */
	public VersionedIntMap(ValueSource map, ValueSink backing, int defaultValue) {
		this.map = map;
		this.backing = backing;
		setDefault(defaultValue);
	}
	
	/**
	 * Changes default mapping entry and starts a new generation.
	 */
	public void setDefault(int defaultValue) {
		this.defaultValue = defaultValue;
		defaultBoxed = new Integer(defaultValue);
		// Moving to a new generation makes every stored value read as the default, without
		// touching the backing store.
		++generation;
	}
	
	/**
	 * Sets an int value given as a Number.
	 */
	public void set(Object key, Object v) {
		// v must be a Number. Fractions are truncated by intValue, so 2.9 is stored as 2.
		setInt(key, ((Number) v).intValue());
	}

	public boolean getBool(Object key){
		throw new UnsupportedOperationException();
	}

	public double getDouble(Object key) {
		// Stored values are ints, so the widening to double is exact.
		return getInt(key);
	}
	
	public int getInt(Object key) {
		VersionedValue val = (VersionedValue) map.get(key);
		// Entries left from an older generation read as the default.
		if (val == null || val.generation != this.generation){
			return defaultValue;
		}
		return val.value;
	}

	public void setBool(Object key, boolean v) {
		throw new UnsupportedOperationException();
	}

	public void setDouble(Object key, double v) {
		throw new UnsupportedOperationException();
	}

	public void setInt(Object key, int v) {
		VersionedValue val = (VersionedValue) map.get(key);
		// A key's VersionedValue is written to backing only once. Later sets change it in place,
		// so map must return what backing stored.
		if (val == null){
			val =  new VersionedValue();
			val.value = v;
			val.generation = this.generation;
			backing.set(key, val);
		} else {
			val.value = v;
			val.generation = this.generation;
		}
	}


	public Object get(Object key) {
		VersionedValue val = (VersionedValue) map.get(key);
		// Unset or stale keys share one boxed default. Set keys get a new Integer.
		return val == null || val.generation != this.generation ? this.defaultBoxed : new Integer(val.value);
	}
}
