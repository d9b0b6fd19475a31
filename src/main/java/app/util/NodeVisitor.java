package app.util;

import java.util.Map;

/**
 * Interface for visitors that are notified on entering and on leaving an object.
 */
public interface NodeVisitor{
	/**
	 * Invoked on entering an object.
	 * @param object The visited object.
	 * @param map A map given by the caller.
	 * @param context The visit context.
	 */
	void onEnter(Object object, Map map, VisitContext context);

	/**
	 * Invoked on leaving an object.
	 * @param object The visited object.
	 * @param map A map given by the caller.
	 * @param context The visit context.
	 */
	void onLeave(Object object, Map map, VisitContext context);
	
}
