package app.util;

class FallbackFactory extends StoreFactory {

    /**
     * The package-private constructor allows instances only from this package or reflectively.
     */
    FallbackFactory() {}
    
    public Store create() {
        // Every call builds a new ChainedStore; nothing is cached.
        return new ChainedStore();
    }

}
