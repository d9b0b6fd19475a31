package app.graph.edit;

// a tool factory that hands out one shared default tool
public class DefaultToolFactory extends ToolFactory {

    // the shared default tool
    private final DefaultToggle toolCache;

    // constructor
    public DefaultToolFactory() {
        super(null);

        // create the default tool
        this.toolCache = new DefaultToggle();
    }

    public Toggle createEdgeTool(final EdgeRealizer edgeView) {
        return new EdgeToggle(edgeView, false);
    }

    public Toggle createLinkTool(final EdgeRealizer sourceNodeView,
                          final EdgeRealizer targetNodeView) {
        return new EdgePairToggle(sourceNodeView, targetNodeView);
    }

    public Toggle createNodeTool(final NodeRealizer nodeView) {
        // Both the undo and the redo state are false, so either call deselects the node.
        return new WidgetCommand(nodeView, false);
    }

    /**
     * Always the same instance, built in the constructor; the create methods return a new toggle
     * on each call.
     */
    public Toggle getDefaultTool() {
        return this.toolCache;
    }

}
