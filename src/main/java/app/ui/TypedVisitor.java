package app.ui;

/**
 * Visitor that hands every node on as a {@link ChildItem}.
 */
abstract class TypedVisitor implements NodeVisitor {
    public void visit(OptionTreeNode node) {
        // Throws ClassCastException for a node that is not a ChildItem.
        visitTyped((ChildItem) node);
    }

    public abstract void visitTyped(ChildItem item);
}
