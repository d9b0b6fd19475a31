/*
 * Creates a new SimpleStore per call; INSTANCE offers one shared factory.
 */
package app.util;

public class SimpleStoreFactory extends StoreFactory {

    public static final StoreFactory INSTANCE = new SimpleStoreFactory();

    @Override
    public Store create() {
        return new SimpleStore();
    }

}
