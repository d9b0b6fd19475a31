/*
 * Sends each ValueSource query to one of two sources, chosen by the item's type: Nodes go to
 * primary and Edges go to secondary. Any other item, including null, gets a neutral default (null,
 * false or 0) and neither source is asked.
 */
package app.graph.edit;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueSource;

public final class CompositeAccessor implements ValueSource 
{
	private ValueSource primary;
	private ValueSource secondary;

	public CompositeAccessor(ValueSource primary, ValueSource secondary) 
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Node is tested first, so an object that is both goes to primary.
	 */
	public Object get(Object item) {
		if (item instanceof Node) return primary.get(item);
		if (item instanceof Edge) return secondary.get(item);
		// instanceof is false for null, so a null item also ends up here.
		return null;
	}

	public boolean getBool(Object item) {
		if (item instanceof Node) return primary.getBool(item);
		if (item instanceof Edge) return secondary.getBool(item);
		return false;
	}

	public double getDouble(Object item) {
		if (item instanceof Node) return primary.getDouble(item);
		if (item instanceof Edge) return secondary.getDouble(item);
		return 0;
	}

	public int getInt(Object item) {
		if (item instanceof Node) return primary.getInt(item);
		if (item instanceof Edge) return secondary.getInt(item);
		return 0;
	}
}
