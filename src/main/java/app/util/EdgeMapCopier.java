package app.util;

import app.graph.DataMap;
import app.graph.Graph;
import app.graph.Edge;

/**
 * A copier that copies the values of all edge maps of the source graph
 * to newly created edge maps of the target graph.
 */
public class EdgeMapCopier extends DelegatingCopyFactory {
	/**
	 * Index i here pairs with index i in targetMaps. Both arrays are filled in prepareCopy, which
	 * must run before copyEdgeData.
	 */
	private DataMap[] sourceMaps;
	private DataMap[] targetMaps;
	
	/**
	 * Create a new map copier using the given factory to produce new
	 * edges and nodes.
	 * @param copyFactory the factory to produce new items.
	 */
	public EdgeMapCopier(CopyFactory copyFactory) {
		super(copyFactory);
	}
	
	/**
	 * Collects the edge maps of the source graph and creates one
	 * new edge map in the target graph for each of them. Both arrays
	 * have the same length and order.
	 * @param source the graph that will be copied from
	 * @param target the graph that is copied to
	 */
	protected void prepareCopy(Graph source, Graph target) {
		super.prepareCopy(source, target);

		// Maps are captured when copying starts, so edge maps added to the source afterwards are
		// not copied.
		sourceMaps = source.getEdgeMaps();
		targetMaps = new DataMap[sourceMaps.length];
		for(int i = 0; i < sourceMaps.length; i++) {
			targetMaps[i] = target.createEdgeMap();
		}
	}
	
	/**
	 * Copies all map values of a freshly copied edge.
	 * The copying is done via the maps that were collected
	 * during {@link #prepareCopy(Graph, Graph)}.
	 * @param original the edge that is copied from
	 * @param copy the edge that is copied to
	 */
	protected void copyEdgeData(Edge original, Edge copy) {
		super.copyEdgeData(original, copy);
		
		for(int i = 0; i < sourceMaps.length; i++) {
			DataMap sourceMap = sourceMaps[i];
			DataMap targetMap = targetMaps[i];
			Object item = sourceMap.get(original);
			// Null values are passed on and set on the copy too. Subclasses override copyValue to
			// transform or deep-copy them.
			targetMap.set(copy, copyValue(original, copy, item));
		}
	}
	
	/**
	 * Produces a new item for copying from the one existing in the source
	 * graph. This method returns the argument unless it is overriden.
	 * @param original the original item, never <code>null</code>.
	 * @param copy the new producing item, never <code>null</code>.
	 * @param item the matching item in the source graph, could be <code>null</code>.
	 */
	protected Object copyValue(Edge original, Edge copy, Object item) {
		return item;		
	}
}
