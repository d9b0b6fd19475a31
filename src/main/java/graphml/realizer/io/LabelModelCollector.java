package graphml.realizer.io;

import org.w3c.dom.Node;

class LabelModelCollector implements NodeFilter {
    private final LabelSearch search;

    LabelModelCollector(LabelSearch s) {
        search = s;
    }

    /**
     * The match is stored in slot 0 of the search's arrays, so a later match overwrites an earlier
     * one.
     */
    public boolean accept(Node node) {
        String name = node.getLocalName();
        if (("ColumnNodeLabelModel".equals(name)) || ("RowNodeLabelModel".equals(name))) {
            LabelSearch.localNames(search)[0] = name;
            LabelSearch.nodes(search)[0] = node;
            return false;
        }
        return true;
    }
}
