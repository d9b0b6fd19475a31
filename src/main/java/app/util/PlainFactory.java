/*
 * Factory whose create() returns a new TreeStore on each call.
 */
package app.util;

public final class PlainFactory extends StoreFactory {

    public Store create() {
        return new TreeStore();
    }
    
}
