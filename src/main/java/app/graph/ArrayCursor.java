package app.graph;

/**
 * Cursor over a snapshot array, so the graph may change while it is walked.
 */
final class ArrayCursor implements NodeCursor, EdgeCursor {
	private final Object[] items;
	private int pos;

	ArrayCursor(Object[] items) {
		this.items = items;
	}

	public boolean hasNext() {
		return pos >= 0 && pos < items.length;
	}

	public Object current() {
		return items[pos];
	}

	public void next() {
		pos++;
	}

	public void prev() {
		pos--;
	}

	public void reset() {
		pos = 0;
	}

	public void toLast() {
		pos = items.length - 1;
	}

	public int size() {
		return items.length;
	}
}
