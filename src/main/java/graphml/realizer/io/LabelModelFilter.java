/*
 * A node filter that sets the shared flag's slot 0 to true on a column or row node label model
 * node and returns false for it. It never resets the flag.
 */
package graphml.realizer.io;

import org.w3c.dom.Node;

class LabelModelFilter implements NodeFilter {
    private final boolean[] result;

    LabelModelFilter(boolean[] resultHolder) {
        result = resultHolder;
    }

    public boolean accept(Node note) {
        String name = note.getLocalName();
        if (("ColumnNodeLabelModel".equals(name)) || ("RowNodeLabelModel".equals(name))) {
            result[0] = true;
            return false;
        }
        return true;
    }
}
