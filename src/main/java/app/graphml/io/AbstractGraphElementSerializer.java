/*
 * Reads and writes an edge's path as one element that wraps Path elements, while subclasses supply
 * the element name, the namespace and the type string. Reading runs read, then createPath to pick
 * the target EdgeLayout, then readChildPaths, which passes each matching Path child to
 * GeometryXml.readPath. The filled layout becomes the element's value. Writing runs write, then
 * writeElementBody, which leaves the Path element itself to GeometryXml.writePath.
 */
package app.graphml.io;

import app.graph.Graph;
import app.graph.Edge;
import app.layout.EdgeLayout;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;
import app.layout.DefaultEdgeLayout;
import app.layout.LayoutGraph;

import org.w3c.dom.Node;

public abstract class AbstractGraphElementSerializer implements ElementHandler, DataWriter {

    protected AbstractGraphElementSerializer() {
    }

    public abstract String getElementName();
    public abstract String getNamespaceUri();
    public abstract String getDefaultType();

    public void read(ElementContext data) throws ReadException {
        Class atomicType = data.type();
        Node dataElement = data.node();
        // Handles only requests for EdgeLayout on element nodes. Any other request leaves data
        // untouched.
        if (atomicType == EdgeLayout.class
                && dataElement.getNodeType() == Node.ELEMENT_NODE) {

            ReadContext context = data.readContext();

            EdgeLayout path = createPath(context);
            readChildPaths(path, dataElement, context);

            data.setValue(path);
        }
    }

    /**
     * Reads only element children whose namespace equals getNamespaceUri and whose local name is
     * Path, and reads every one of them into the same layout. With two Path children, the second
     * readPath call replaces the source and target points, and its Point children are added after
     * the first one's.
     */
    void readChildPaths(EdgeLayout path, Node dataElement, ReadContext context) {
        String namespaceUri = getNamespaceUri();
        Node child = dataElement.getFirstChild();
        while (child != null) {
            if (child.getNodeType() == Node.ELEMENT_NODE && namespaceUri.equals(child.getNamespaceURI()) && "Path".equals(child.getLocalName())) {
                GeometryXml.readPath(child, path);
            }
            child = child.getNextSibling();
        }
    }

    EdgeLayout createPath(ReadContext context) {
        Object tag = context.getCurrentObject();
        Graph graph = context.getGraph();

        EdgeLayout result;
        // Takes the path from the LayoutGraph when the tag is an Edge. Otherwise it falls back to a
        // fresh DefaultEdgeLayout.
        if (tag instanceof Edge && graph instanceof LayoutGraph) {
            result = ((LayoutGraph) graph).getEdgeLayout((Edge) tag);
        } else {
            result = new DefaultEdgeLayout();
        }
        return result;
    }

    public void write(WriteRequest request) throws WriteException {
        Object data = request.value();
        if (data instanceof EdgeLayout) {
            EdgeLayout e = (EdgeLayout) data;
            XmlWriter writer = request.writer();
            WriteContext ctx = request.context();
            writeElementBody(e, writer, ctx);
            // The request is marked handled only for EdgeLayout values, so any other value stays
            // open for other writers.
            request.setHandled(true);
        }
    }

    void writeElementBody(EdgeLayout path, XmlWriter writer, WriteContext ctx) {
        writer.writeStartElement(getDefaultType(), getElementName(), getNamespaceUri());
        GeometryXml.writePath(writer, path);
        // Closes the element opened above. The Path element sits between the two calls, or is
        // missing when the layout is null.
        writer.endElement();
    }
}
