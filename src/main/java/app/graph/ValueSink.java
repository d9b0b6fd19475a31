package app.graph;

/**
 * Writes values by key (a data acceptor).
 */
public interface ValueSink {
	void set(Object key, Object value);

	void setInt(Object key, int value);

	void setDouble(Object key, double value);

	void setBool(Object key, boolean value);
}
