package app.render.font;

import java.util.Comparator;

import app.graph.Node2;
import app.graph.edit.BoundedShape;

/**
 * Orders tree nodes by label text (case-sensitive). Objects without a label compare by toString.
 */
class DefaultComparator implements Comparator {
	public int compare(Object a, Object b) {
		return labelOf(a).compareTo(labelOf(b));
	}

	private static String labelOf(Object o) {
		if (o instanceof Node2 && ((Node2)o).getGraph() instanceof BoundedShape) {
			String text = ((BoundedShape)((Node2)o).getGraph()).getLabelText((Node2)o);
			if (text != null) {
				return text;
			}
		}
		return String.valueOf(o);
	}
}
