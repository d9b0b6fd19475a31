/*
 * No-op base implementation of ValueSource: every setter discards its value and every getter
 * returns null, false, 0.0 or 0, so subclasses override only what they store.
 */
package app.util;

import app.graph.ValueSource;

public abstract class AbstractPropertyStore implements ValueSource {
	
	public void set(Object key, Object value) { }

	public void setBool(Object key, boolean value) { }

	public void setDouble(Object key, double value) { }

	public void setInt(Object key, int value) { }


	public Object get(Object key) {
		return null;
	}

	public boolean getBool(Object key) {
		return false;
	}

	public double getDouble(Object key) {
		return 0.0;
	}

	public int getInt(Object key) {
		return 0;
	}
	
}
