package app.util;

import app.graph.Graph;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.ValueSource;

/**
 * A copier that copies the node values of the data provider
 * registered under a given key.
 */
public class NodeDataCopier extends KeyedDataCopier {
	/**
	 * Create a new node data copier.
	 * @param copyFactory the factory used to produce new items on demand
	 * @param key the key of the data provider whose values are copied
	 */
	public NodeDataCopier(CopyFactory copyFactory, Object key) {
		super(copyFactory, key);
	}
	
	/**
	 * Creates a node map in the argument graph.
	 */
	protected DataMap createMap(Graph graph) {
		// Target values go into node maps, because this copier carries node data.
		return graph.createNodeMap();
	}
	
	/**
	 * Copies the value of a freshly copied node, if the source graph
	 * has a data provider registered under the key of this copier.
	 * @param source the node that is copied from
	 * @param target the node that is copied to
	 */
	protected void copyNodeData(Node source, Node target) {
		super.copyNodeData(source, target);
		// The provider is looked up in the source node's own graph on every call, under key.
		ValueSource vs = source.getGraph().getValueSource(key);
		// A source graph without a provider for this key is skipped, and the target node then gets
		// no value.
		if (vs != null) {
			Object value = copyValue(key, source, target, vs.get(source));
			getTargetMap(target.getGraph()).set(target, value);
		}
	}

	/**
	 * Produces a new item for copying from the one existing in the source
	 * graph. This method returns the argument unless it is overridden.
	 * @param dataKey the key of the copied data provider
	 * @param source the original item, never <code>null</code>.
	 * @param target the new producing item, never <code>null</code>.
	 * @param value the matching item in the source graph, could be <code>null</code>.
	 */
	protected Object copyValue(Object dataKey, Node source, Node target, Object value) {
		return value;
	}
}
