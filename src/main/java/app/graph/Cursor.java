package app.graph;

/**
 * A cursor over a sequence of elements: it points at one element at a time.
 */
public interface Cursor {
	/** Whether the cursor points at an element. */
	boolean hasNext();

	/** The element the cursor points at. */
	Object current();

	/** Moves to the next element. */
	void next();

	/** Moves back to the first element. */
	void reset();

	/** The number of elements in the sequence. */
	int size();

	default boolean ok() {
		return hasNext();
	}

	default boolean isValid() {
		return hasNext();
	}

	default boolean hasCurrent() {
		return hasNext();
	}

	default void advance() {
		next();
	}

	default void toFirst() {
		reset();
	}

	/** Moves to the previous element (only cursors over random-access sequences). */
	default void prev() {
		throw new UnsupportedOperationException();
	}

	/** Moves to the last element (only cursors over random-access sequences). */
	default void toLast() {
		throw new UnsupportedOperationException();
	}
}
