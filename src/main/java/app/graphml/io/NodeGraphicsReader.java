/*
 * Reads node-scoped GraphML data whose key declares the nodegraphics type. It turns the first
 * element child of each data entry into a value by calling the read context's deserialize with
 * NodeLayout.class. NodeGraphicsRegistrar makes a new reader for each key request, tests the key
 * with isNodeGraphics, and offers the reader only when no handler has claimed the key yet.
 */
package app.graphml.io;

import app.layout.NodeLayout;
import graphml.realizer.input.DataDeserializer;
import graphml.realizer.input.KeyScope;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NodeGraphicsReader extends DataDeserializer {
    public NodeGraphicsReader() {
        super(KeyScope.NODE);
        setRequired(false);
    }

    public boolean isNodeGraphics(Element data) {
        NamedNodeMap attributes = data.getAttributes();
        String type = null;
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attr = attributes.item(i);
            // Only the attribute name is lowercased, so the name matches in any letter case, while
            // the value must equal nodegraphics exactly. The first attribute with a matching name
            // decides the result.
            if ("yfiles.type".equals(attr.getNodeName().toLowerCase())) {
                type = attr.getNodeValue();
                break;
            }
        }
        return type != null && "nodegraphics".equals(type);
    }

    /**
     * Reads only the first element child, as a NodeLayout, and ignores any later elements. If there
     * is no element child, the result is null.
     */
    protected Object readValue(ReadContext ctx, Node data) throws ReadException {
        Object result = null;
        for (Node child = data.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                result = ctx.deserialize(ctx, child, NodeLayout.class);
                break;
            }
        }
        return result;
    }

    protected void applyValue(ReadContext ctx, Object tag, Object cookie) {
    }

    public void reset(ReadContext ctx) {
    }
}
