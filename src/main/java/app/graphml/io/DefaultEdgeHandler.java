/*
 * Ties the edge-path reading and writing of AbstractGraphElementSerializer to the DefaultEdge
 * element in a fixed namespace. GraphmlFactory adds one instance as a reader and one as a writer.
 */
package app.graphml.io;

final class DefaultEdgeHandler extends AbstractGraphElementSerializer {
    private DefaultEdgeHandler() {
    }

    public String getElementName() {
        return "DefaultEdge";
    }

    public String getNamespaceUri() {
        return "http://www.yworks.com/xml/graphml";
    }

    public String getDefaultType() {
        return null;
    }

    DefaultEdgeHandler(EdgeGraphicsRegistrar ignored) {
        this();
    }
}
