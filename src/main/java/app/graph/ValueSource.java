package app.graph;

/**
 * Reads values by key (a data provider).
 */
public interface ValueSource {
	Object get(Object key);

	int getInt(Object key);

	double getDouble(Object key);

	boolean getBool(Object key);
}
