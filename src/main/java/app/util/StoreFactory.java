package app.util;

/**
 * Creates Stores. {@link #getDefault()} finds the factory through META-INF/services.
 */
public abstract class StoreFactory {
	/** Used when no other factory can be found. */
	static final StoreFactory FALLBACK = new FallbackFactory();

	private static final StoreFactory DEFAULT = new LazyFactory();

	public abstract Store create();

	/** The factory found on the class path (on first use). */
	public static StoreFactory getDefault() {
		return DEFAULT;
	}
}
