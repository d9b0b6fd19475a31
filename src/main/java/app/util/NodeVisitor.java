package app.util;

import java.util.Map;

/**
 * Interface for visitors that are notified on entering and on leaving an object.
 */
public interface NodeVisitor{
	/**
	 * Invoked on entering an object.
	 * @param rootFirst The visited object.
	 * @param e A map given by the caller.
	 * @param c The visit context.
	 */
	void onEnter(Object rootFirst, Map e, VisitContext c);

	/**
	 * Invoked on leaving an object.
	 * @param rootSecond The visited object.
	 * @param e A map given by the caller.
	 * @param c The visit context.
	 */
	void onLeave(Object rootSecond, Map e, VisitContext c);
	
}
