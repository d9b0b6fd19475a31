package app.render.font;

import java.util.Comparator;

import app.graph.Node;
import app.graph.edit.ViewGraph;

/**
 * Puts group and folder nodes before normal nodes. Within each kind, nodes are ordered by label
 * text.
 */
class NodeComparator implements Comparator {
	GroupingManager grouping;
	
	NodeComparator(GroupingManager grouping) {
		this.grouping = grouping;
	}

	public int compare(Object a, Object b) {
		Node n1 = (Node)a;
		Node n2 = (Node)b;
		
		boolean isLeaf1 = grouping.isNormalNode(n1);
		boolean isLeaf2 = grouping.isNormalNode(n2);

		// a leaf is always later than a group or folder
		if (isLeaf1 && !isLeaf2) {
			return 1;
		}
		if (!isLeaf1 && isLeaf2) {
			return -1;
		} 

		String name1 = ((ViewGraph)n1.getGraph()).getLabelText(n1);
		String name2 = ((ViewGraph)n2.getGraph()).getLabelText(n2);
		
		// if both are internal nodes, or both are leaf nodes,
		// compare by label
		
		if (isLeaf1 == isLeaf2) {
			// String.compareTo is case sensitive, so "Zeta" sorts before "alpha". A null label
			// throws.
			return name1.compareTo(name2);
		}
		
		// can't normally get here
		return 0;
	}
}
