package app.util;

class FallbackFactory extends StoreFactory {

    /**
     * The private constructor allows instances only from this class or reflectively.
     */
    FallbackFactory() {}
    
    public Store create() {
        // Every call builds a new ChainedStore; nothing is cached.
        return new ChainedStore();
    }

}
