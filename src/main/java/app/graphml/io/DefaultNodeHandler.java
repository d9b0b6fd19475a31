/*
 * Names the DefaultNode element and its fixed namespace for AbstractNodeGeometrySerializer.
 * GraphmlFactory registers separate instances as reader and writer through the package
 * constructor.
 */
package app.graphml.io;

final class DefaultNodeHandler extends AbstractNodeGeometrySerializer {
    private DefaultNodeHandler() {
    }

    public String getElementName() {
        return "DefaultNode";
    }

    public String getNamespaceUri() {
        return "http://www.yworks.com/xml/graphml";
    }

    public String getDefaultType() {
        return null;
    }

    DefaultNodeHandler(EdgeGraphicsRegistrar ignored) {
        this();
    }
}
