package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.graph.Cursor;

/**
 * Iterator over a Cursor.
 */
final class RewindingCursorIterator implements Iterator {
	private final Cursor source;
	
	/**
	 * Constructs iterator over given cursor, moving it to its first element.
	 */
	public RewindingCursorIterator(Cursor cursor){
		source = cursor;
		// The cursor is moved, not copied, so moving it elsewhere also moves this iterator.
		cursor.toFirst();
	}

	public boolean hasNext() {
		return source.ok();
	}

	public Object next() {
        if (source.ok()){
			Object ref = source.current();
			// The element is read before the cursor advances, so next returns the element that
			// hasNext reported.
			source.next();
            return ref;
        } else {
            throw new NoSuchElementException();
        }
	}

	public void remove() {
		throw new UnsupportedOperationException("Removal not supported in Cursors!");
	}
	
}
