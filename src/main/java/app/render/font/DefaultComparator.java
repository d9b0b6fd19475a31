package app.render.font;

import java.util.Comparator;

import app.graph.Node;
import app.graph.edit.ViewGraph;

/**
 * Orders tree nodes by label text (case-sensitive). Objects without a label compare by toString.
 */
class DefaultComparator implements Comparator {
	public int compare(Object a, Object b) {
		return labelOf(a).compareTo(labelOf(b));
	}

	private static String labelOf(Object o) {
		if (o instanceof Node && ((Node)o).getGraph() instanceof ViewGraph) {
			String text = ((ViewGraph)((Node)o).getGraph()).getLabelText((Node)o);
			if (text != null) {
				return text;
			}
		}
		return String.valueOf(o);
	}
}
