package app.util;

import app.graph.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator over the elements of a cursor from its current position on.
 */
class CursorIterator implements Iterator {
	private final Cursor cursor;

	CursorIterator(Cursor cursor) {
		this.cursor = cursor;
	}

	public boolean hasNext() {
		return cursor.hasNext();
	}

	public Object next() {
		if (!cursor.hasNext()) {
			throw new NoSuchElementException();
		}
		Object o = cursor.current();
		cursor.next();
		return o;
	}
}
