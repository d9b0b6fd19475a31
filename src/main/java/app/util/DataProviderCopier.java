package app.util;

import app.graph.Edge;
import app.graph.ValueSource;

/**
 * A copier that copies the node and the edge values of the data provider
 * registered under a given key.
 */
public class DataProviderCopier extends NodeDataCopier {
	public DataProviderCopier(CopyFactory copyFactory, Object key) {
		super(copyFactory, key);
	}

	/**
	 * Copies the value of a freshly copied edge into the map that also takes the node values,
	 * if the source graph has a data provider registered under the key of this copier.
	 */
	protected void copyEdgeData(Edge source, Edge target) {
		super.copyEdgeData(source, target);
		ValueSource vs = source.getGraph().getValueSource(key);
		if (vs != null) {
			getTargetMap(target.getGraph()).set(target, vs.get(source));
		}
	}
}
