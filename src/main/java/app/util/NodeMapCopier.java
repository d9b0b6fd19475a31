package app.util;

import app.graph.Graph;
import app.graph.DataMap;
import app.graph.Node;

/**
 * Copies the values of all node maps of the source graph into new node maps of the target.
 */
public class NodeMapCopier extends DelegatingCopyFactory {
	private DataMap[] sourceMaps;
	private DataMap[] targetMaps;

	public NodeMapCopier(CopyFactory copyFactory) {
		super(copyFactory);
	}

	protected void prepareCopy(Graph source, Graph target) {
		super.prepareCopy(source, target);
		sourceMaps = source.getNodeMaps();
		targetMaps = new DataMap[sourceMaps.length];
		for (int i = 0; i < sourceMaps.length; i++) {
			targetMaps[i] = target.createNodeMap();
		}
	}

	protected void copyNodeData(Node original, Node copy) {
		super.copyNodeData(original, copy);
		for (int i = 0; i < sourceMaps.length; i++) {
			targetMaps[i].set(copy, sourceMaps[i].get(original));
		}
	}
}
