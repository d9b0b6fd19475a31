/*
 * Static factory helpers that wrap collections as cursors, turn cursors into iterators or arrays,
 * and chain two cursors together.
 */
package app.util;

import app.graph.Cursor;
import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import java.util.Collection;
import java.util.Iterator;

public final class CursorUtil {

    private CursorUtil() {}

    /**
     * Drains the cursor from its current position, leaving it exhausted; a null target is replaced
     * by a new array of src.size() elements, and any array is filled from index 0.
     */
    public static Object[] toArray(Cursor src, Object[] target) {
        if (target == null) {
            target = new Object[src.size()];
        }
        int i = 0;
        while (src.hasNext()) {
            target[i++] = src.current();
            src.next();
        }
        return target;
    }

    public static Cursor cursorOf(Collection collection) {
        return new CollectionCursor(collection);
    }

    public static EdgeCursor edgeCursorOf(Collection collection) {
        return new EdgeCollectionCursor(collection);
    }

    public static NodeCursor nodeCursorOf(Collection collection) {
        return new NodeCollectionCursor(collection);
    }

    public static Iterator toIterator(Cursor cursor) {
        return new CursorIterator(cursor);
    }

    public static Iterator toIteratorFromStart(Cursor cursor) {
        return new RewindingCursorIterator(cursor);
    }

    public static Cursor concatenate(Cursor head, Cursor tail) {
        return new ConcatCursor(head, tail);
    }

}
