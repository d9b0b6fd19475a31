package app.graph.edit;

// a tool factory that creates the alternate tools and hands out one
// shared default tool
public class AltToolFactory extends ToolFactory {

    // the shared default tool
    private final DefaultToggle toolCache;

    // constructor
    public AltToolFactory() {
        super(null);

        // create the default tool
        this.toolCache = new DefaultToggle();
    }

    public Toggle createEdgeTool(final EdgeRealizer edgeView) {
        return new AltEdgeToggle(edgeView);
    }

    public Toggle createLinkTool(final EdgeRealizer sourceNodeView,
                          final EdgeRealizer targetNodeView) {
        // Same link tool class as in DefaultToolFactory.
        return new EdgePairToggle(sourceNodeView, targetNodeView);
    }

    public Toggle createNodeTool(final NodeRealizer nodeView) {
        return new WidgetCommand(nodeView, true);
    }

    /**
     * Always the same instance, built in the constructor.
     */
    public Toggle getDefaultTool() {
        return this.toolCache;
    }

}
