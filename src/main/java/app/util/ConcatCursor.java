/*
 * Walks head until it is exhausted, then tail. Each operation chooses between the two cursors by
 * calling head.hasNext() at that moment.
 */
package app.util;

import app.graph.Cursor;

/**
 * A cursor over the elements of one cursor, then those of another.
 */
class ConcatCursor implements Cursor {
	private final Cursor head;
	private final Cursor tail;

	ConcatCursor(Cursor head, Cursor tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean hasNext() {
		return head.hasNext() || tail.hasNext();
	}

	public Object current() {
		return head.hasNext() ? head.current() : tail.current();
	}

	public void next() {
		if (head.hasNext()) {
			head.next();
		} else {
			tail.next();
		}
	}

	public void reset() {
		// Both cursors are reset, so the walk starts again in head.
		head.reset();
		tail.reset();
	}

	public int size() {
		// Adds the two sizes, so an element present in both cursors is counted twice.
		return head.size() + tail.size();
	}
}
