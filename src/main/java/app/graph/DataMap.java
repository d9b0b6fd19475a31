package app.graph;

/**
 * A map that reads and writes values per graph element (node or edge map).
 */
public interface DataMap extends ValueSource, ValueSink {
}
