package graphml.realizer.io;

import org.w3c.dom.Node;

/**
 * Finds a table (row or column) label model and its parameter below a label element.
 */
final class TableLabelModelReader {
  private final String[] names = new String[2];
  private final Node[] nodes = new Node[2];

  TableLabelModelReader(Node label) {
    walk(label, new LabelModelCollector(this));
    walk(label, new TableParameterMatcher(this));
  }

  /** Local name of the model (0) and of its parameter (1); null if absent. */
  String getName(int slot) {
    return names[slot];
  }

  static String[] getFoundNames(TableLabelModelReader r) {
    return r.names;
  }

  static Node[] getFoundNodes(TableLabelModelReader r) {
    return r.nodes;
  }

  /** Whether the label element holds a row or column label model. */
  static boolean hasTableModel(Node label) {
    boolean[] found = new boolean[1];
    walk(label, new LabelModelFilter(found));
    return found[0];
  }

  /** Depth first; returns false once the filter stops the walk. */
  static boolean walk(Node node, NodeFilter filter) {
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c.getNodeType() == Node.ELEMENT_NODE && (!filter.accept(c) || !walk(c, filter))) {
        return false;
      }
    }
    return true;
  }
}
