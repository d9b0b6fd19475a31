package app.render.font;

import app.graph.Node;

/**
 * Puts folder nodes (per the manager of their graph) before other nodes, then orders by label text.
 */
class FolderComparator extends DefaultComparator {
	public int compare(Object a, Object b) {
		boolean folderA = isFolder(a);
		if (folderA != isFolder(b)) {
			return folderA ? -1 : 1;
		}
		return super.compare(a, b);
	}

	private static boolean isFolder(Object o) {
		if (!(o instanceof Node)) {
			return false;
		}
		GroupingManager grouping = GroupingManager.forGraph(((Node)o).getGraph());
		return grouping != null && grouping.isFolderNode((Node)o);
	}
}
