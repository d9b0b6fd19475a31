package app.render.font;

/**
 * Receives the hierarchy events of a {@link GroupingManager}.
 */
public interface GroupingListener {
	void handleEvent(GroupingEvent event);
}
