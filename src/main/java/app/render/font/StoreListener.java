package app.render.font;

/**
 * Receives the hierarchy events of a {@link Store}.
 */
public interface StoreListener {
	void handleEvent(StoreEvent event);
}
