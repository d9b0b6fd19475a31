/*
 * A NodeFilter that stores a column or row label model parameter element, and its name, in slot 1
 * of the outer reader's found arrays.
 */
package graphml.realizer.io;

import org.w3c.dom.Node;

/**
 * Records the first row or column label model parameter in the outer reader.
 */
class TableParameterMatcher implements NodeFilter {

    final private TableLabelModelReader outer;

    TableParameterMatcher(TableLabelModelReader outer) {
        this.outer = outer;
    }


    /**
     * Matches by local name only, ignoring namespace. Each match overwrites slot 1 and returns
     * false; all other nodes return true.
     */
    public boolean accept(Node node) {
        String n = node.getLocalName();
        if ("ColumnNodeLabelModelParameter".equals(n)
                || "RowNodeLabelModelParameter".equals(n)) {
            TableLabelModelReader.getFoundNames(outer)[1] = n;
            TableLabelModelReader.getFoundNodes(outer)[1] = node;
            return false;
        }
        return true;
    }
}
