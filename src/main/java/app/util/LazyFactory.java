/*
 * Picks a StoreFactory on first use and forwards every create() call to it. The first synchronized
 * create() runs discovery through ServiceLoader, then falls back to a reflectively loaded
 * SimpleStoreFactory, and then to StoreFactory.FALLBACK; later calls reuse the cached delegate.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import java.util.ServiceLoader;

final class LazyFactory extends StoreFactory {

    private volatile boolean initialized;
    private volatile StoreFactory delegate;

    LazyFactory() {}
    
    public synchronized Store create() {
        if (!initialized) {
            delegate = discover();
            initialized = true;
        }
        return delegate.create();
    }

    private static StoreFactory discover() {
        ArrayList <StoreFactory> foundImpls = new ArrayList <> ();
        for (Iterator i = providers(); i.hasNext();)
            try {
                // Providers whose loading or cast throws are skipped, so one bad provider does not
                // block the rest.
                foundImpls.add((StoreFactory) i.next());
            } catch (Throwable th) {
                // skip providers that fail to load
            }
        if (foundImpls.isEmpty())
            try {
                Class factoryClass = Class.forName("app.util.SimpleStoreFactory");
                return (StoreFactory) factoryClass.newInstance();
            } catch (Throwable e) {
                return StoreFactory.FALLBACK;
            }
        // With several providers, the first one after sorting by PackageLastComparator wins.
        if (foundImpls.size() > 1)
            Collections.sort(foundImpls, new PackageLastComparator());
        return foundImpls.get(0);
    }

    private static Iterator providers() {
        try {
            return ServiceLoader.load(StoreFactory.class).iterator();
        } catch (Throwable e) {
            return Collections.EMPTY_LIST.iterator();
        }
    }

}
