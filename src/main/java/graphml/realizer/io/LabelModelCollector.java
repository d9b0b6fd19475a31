/*
 * A node filter that, on meeting a ColumnNodeLabelModel or RowNodeLabelModel node, stores its
 * local name and node in slot 0 of the given reader's arrays. It returns false for such a node and
 * true otherwise.
 */
package graphml.realizer.io;

import org.w3c.dom.Node;

class LabelModelCollector implements NodeFilter {
    private final TableLabelModelReader search;

    LabelModelCollector(TableLabelModelReader s) {
        search = s;
    }

    public boolean accept(Node node) {
        String name = node.getLocalName();
        if (("ColumnNodeLabelModel".equals(name)) || ("RowNodeLabelModel".equals(name))) {
            TableLabelModelReader.getFoundNames(search)[0] = name;
            TableLabelModelReader.getFoundNodes(search)[0] = node;
            // Each further match overwrites the same slot.
            return false;
        }
        return true;
    }
}
