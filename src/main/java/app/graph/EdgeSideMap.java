package app.graph;

/**
 * A map that reads and writes values per graph element (node or edge map).
 */
public interface EdgeSideMap extends ValueSource, ValueSink {
}
