/*
 * Base ValueSource whose typed getters all throw UnsupportedOperationException and which reports
 * every attribute absent, so subclasses override only what they support.
 */
package app.util;

import app.graph.ValueSource;

public abstract class AbstractValueSource implements ValueSource {

    public Object get(Object attr) {
        throw new UnsupportedOperationException();
    }

    public int getInt(Object attr) {
        throw new UnsupportedOperationException();
    }

    public double getDouble(Object attr) {
        throw new UnsupportedOperationException();
    }

    public boolean getBool(Object attr) {
        throw new UnsupportedOperationException();
    }

    /**
     * Absent by default, matching the getters that throw until overridden.
     */
    public boolean isPresent(Object attr) {
        return false;
    }

}
