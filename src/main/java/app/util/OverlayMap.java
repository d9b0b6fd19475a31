package app.util;

import app.graph.DataMap;
import app.graph.ValueSink;
import app.graph.ValueSource;

/**
 * Reads from the outer store's primary source and falls back to its second source
 * when there is no primary source or it yields null. Only get(Object) and
 * set(Object, Object) are supported.
 */
class OverlayMap implements DataMap{
	private final OverlayStore outer;
	
	/**
	 * Constructs an overlay map for the given outer instance.
	 */
	OverlayMap(OverlayStore outer){
		this.outer = outer;
	}

	public Object get(Object key) {
		// The primary source is looked up on every call, so it may be absent.
		ValueSource primary = OverlayStore.primary(outer);
		if (primary != null){
			Object v = primary.get(key);
			// A stored null counts as missing, so the fallback answers for that key.
			if (v != null){
				return v;
			}
		}
		return OverlayStore.fallback(outer).get(key);
	}

	public int getInt(Object key) {
		throw new IllegalStateException("Only get(Object) may be used");
	}

	public double getDouble(Object key) {
		throw new IllegalStateException("Only get(Object) may be used");
	}

	public boolean getBool(Object key) {
		throw new IllegalStateException("Only get(Object) may be used");
	}

	/**
	 * Writes go only to the fallback. A key that the primary source maps to a non-null value keeps
	 * reading that value.
	 */
	public void set(Object key, Object value) {
		((ValueSink)OverlayStore.fallback(outer)).set(key, value);
	}

	public void setInt(Object key, int v) {
		throw new IllegalStateException("Only set(Object) may be used");
	}

	public void setDouble(Object key, double v) {
		throw new IllegalStateException("Only set(Object) may be used");
	}

	public void setBool(Object key, boolean v) {
		throw new IllegalStateException("Only set(Object) may be used");
	}
}
