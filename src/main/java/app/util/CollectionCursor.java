/*
 * Adapts a Collection to the Cursor interface using a one-element lookahead over its iterator:
 * current() fetches and caches the next element, next() consumes it, and hasNext() counts a cached
 * element as still available. reset() starts a fresh iterator, and the cursor rejects every
 * structural edit.
 */
package app.util;

import app.graph.Cursor;
import java.util.Collection;
import java.util.Iterator;

class CollectionCursor implements Cursor {

    public CollectionCursor(Collection collection) {
        this.collection = collection;
        reset();
    }

    /**
     * Fetches at most one element per step, and repeated calls return the cached value until
     * next() clears the peeked flag; on an exhausted iterator the call to Iterator.next() throws.
     */
    private Object peek() {
        try {
            if (peeked) {
                return current;
            }
        } catch (UnsupportedOperationException iEx) {
            throw iEx;
        }
        peeked = true;
        return (current = iterator.next());
    }

    public Object current() {
        return (peek());
    }

    public void next() {
        peek();
        peeked = false;
    }

    public boolean hasNext() {
        try {
            if (peeked || iterator.hasNext()) {
                return true;
            } else {
                return false;
            }
        } catch (UnsupportedOperationException iEx) {
            throw iEx;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Not supported (Iterator-backed!)");
    }

    public int size() {
        return collection.size();
    }


    /**
     * Also called from the constructor, so a new cursor begins at the first element with nothing
     * cached.
     */
    public void reset() {
        iterator = collection.iterator();
        peeked = false;
    }

    public void add() {
        throw new UnsupportedOperationException("Not supported (Iterator-backed)!");
    }

    public void cycle() { // Advances, wrapping back to the start once the end is reached.
        try {
        	next();
        	if (!hasNext()) {
        		reset();
        	}
        } catch (UnsupportedOperationException iEx) {
            throw iEx;
        }
    }

    public void set() {
        throw new UnsupportedOperationException("Not supported (Iterator-backed!)");
    }

    private Collection collection; 
    private Iterator iterator;
    private Object current; 
    private boolean peeked;

}
