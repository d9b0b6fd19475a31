package app.util;

public class oP extends StoreFactory {

    /**
     * Shared instance, yet every create call returns a new SimpleStore.
     */
    public static final StoreFactory INSTANCE = new oP();

    @Override
    public Store create() {
        return new SimpleStore();
    }

}
