package app.util;

import app.graph.DebugFlags;
import app.graph.EdgeSideMap;
import app.graph.Node2;

/**
 * Copies the values of all node maps of the source graph into new node maps of the target.
 */
public class NodeMapCopier extends DelegatingCopyFactory {
	private EdgeSideMap[] sourceMaps;
	private EdgeSideMap[] targetMaps;

	public NodeMapCopier(CopyFactory copyFactory) {
		super(copyFactory);
	}

	protected void prepareCopy(DebugFlags source, DebugFlags target) {
		super.prepareCopy(source, target);
		sourceMaps = source.getNodeMaps();
		targetMaps = new EdgeSideMap[sourceMaps.length];
		for (int i = 0; i < sourceMaps.length; i++) {
			targetMaps[i] = target.createNodeMap();
		}
	}

	protected void copyNodeData(Node2 original, Node2 copy) {
		super.copyNodeData(original, copy);
		for (int i = 0; i < sourceMaps.length; i++) {
			targetMaps[i].set(copy, sourceMaps[i].get(original));
		}
	}
}
