package app.graph.edit;

// a tool factory that hands out one shared default tool
class DefaultToolFactory extends ToolFactory {

    // the shared default tool
    private final DefaultToggle toolCache;

    // (package) constructor
    DefaultToolFactory() {
        super(null);

        // create the default tool
        this.toolCache = new DefaultToggle();
    }

    Toggle createEdgeTool(final EdgeList edgeView) {
        return new EdgeToggle(edgeView, false);
    }

    Toggle createLinkTool(final EdgeList sourceNodeView,
                          final EdgeList targetNodeView) {
        return new EdgePairToggle(sourceNodeView, targetNodeView);
    }

    Toggle createNodeTool(final LabelBounds nodeView) {
        // Both the undo and the redo state are false, so either call deselects the node.
        return new WidgetCommand(nodeView, false);
    }

    /**
     * Always the same instance, built in the constructor; the create methods return a new toggle
     * on each call.
     */
    Toggle getDefaultTool() {
        return this.toolCache;
    }

}
