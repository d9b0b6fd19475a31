package app.util;

import app.graph.DataMap;
import app.graph.ValueSource;

/**
 * Two layered value sources: reads try the primary one, then the fallback; writes go to the
 * fallback (which must also be a ValueSink).
 */
public class OverlayStore {
	private final ValueSource primary;
	private final ValueSource fallback;

	public OverlayStore(ValueSource primary, ValueSource fallback) {
		this.primary = primary;
		this.fallback = fallback;
	}

	/** A map that reads and writes through both layers. */
	public DataMap getMap() {
		return new OverlayMap(this);
	}

	static ValueSource primary(OverlayStore store) {
		return store.primary;
	}

	static ValueSource fallback(OverlayStore store) {
		return store.fallback;
	}
}
