/*
 * Reads and writes a node's box as a wrapper element with a Geometry child. Reading acts only when
 * the requested type is NodeLayout and the context node is an element, and it requires width and
 * height attributes. It fills the layout from createLayout and stores it as the context value.
 * Writing acts only on NodeLayout values: it emits the start element, the geometry and the end
 * element, then marks the request handled. Subclasses supply the element name, namespace and
 * default type.
 */
package app.graphml.io;

import app.layout.NodeLayout;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.XmlElements;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;
import app.layout.LayoutGraph;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base class for reading and writing a wrapper element that holds a Geometry child: the node
 * twin of AbstractGraphElementSerializer.
 */
public abstract class AbstractNodeGeometrySerializer implements ElementHandler, DataWriter {

    protected AbstractNodeGeometrySerializer() {
    }

    public abstract String getElementName();
    public abstract String getNamespaceUri();
    public abstract String getDefaultType();

    /**
     * Handles requests for NodeLayout on element nodes. The Geometry child must give width and
     * height.
     */
    public void read(ElementContext data) throws ReadException {
        Node dataElement = data.node();
        // For other requested types or non-element nodes, the method returns without setting a
        // value.
        if (data.type() == NodeLayout.class && dataElement.getNodeType() == Node.ELEMENT_NODE) {
            Element geometry = (Element) XmlElements.findChild(dataElement, "Geometry", getNamespaceUri());
            if (geometry == null || !geometry.hasAttribute("width") || !geometry.hasAttribute("height")) {
                throw new ReadException(dataElement.getLocalName() + " needs a Geometry with width and height");
            }
            // For a LayoutGraph node, the read fills the graph's own box for that node rather than
            // a detached copy.
            NodeLayout layout = createLayout(data.readContext());
            GeometryXml.readNodeGeometry(geometry, layout);
            data.setValue(layout);
        }
    }

    /** The layout of the current node of a LayoutGraph, else a new one. */
    NodeLayout createLayout(ReadContext context) {
        Object tag = context.getCurrentObject();
        if (tag instanceof app.graph.Node && context.getGraph() instanceof LayoutGraph) {
            return ((LayoutGraph) context.getGraph()).getNodeLayout((app.graph.Node) tag);
        }
        // Fallback for anything but a Node of a LayoutGraph; a new Box is 30 by 30 at the origin.
        return new LayoutGraph.Box();
    }

    public void write(WriteRequest request) throws WriteException {
        if (request.value() instanceof NodeLayout) {
            XmlWriter writer = request.writer();
            writer.writeStartElement(getDefaultType(), getElementName(), getNamespaceUri());
            GeometryXml.writeNodeGeometry(writer, (NodeLayout) request.value());
            writer.endElement();
            // The request is marked handled only here, so a value that is not a NodeLayout leaves
            // it unhandled.
            request.setHandled(true);
        }
    }
}
