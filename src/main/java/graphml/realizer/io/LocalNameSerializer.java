/*
 * Base for serializers of simple values stored as the text of one element in the primitives markup
 * namespace. write emits the element named by the subclass, with format's result as its text. read
 * sets the element's value from parseValue only when the node matches that name and namespace.
 * Subclasses supply format, parseValue and the value type.
 */
package graphml.realizer.io;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.ValueSerializerBase;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Node;

abstract class LocalNameSerializer extends ValueSerializerBase implements ElementHandler {
    private static final String NAMESPACE = "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0";
    private final String localName;

    LocalNameSerializer(String localName) {
        this.localName = localName;
    }

    public void write(Object value, XmlWriter writer,
                      WriteContext ctx) throws WriteException {
        writer.startElement(localName, "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0");
        writer.writeText(format(value));
        writer.endElement();
    }

    abstract String format(Object object);

    public void read(ElementContext ctx)
            throws ReadException {
        // A node that does not match leaves the context's value unset.
        if (matches(ctx)) {
            ctx.setValue(readText(ctx.node(), ctx.readContext()));
        }
    }

    // expects exactly one text child; comments are skipped
    Object readText(Node node, ReadContext ctx)
            throws ReadException {
        Node textNode = null;

        // Two text children, as in <Int32>1<!--x-->2</Int32>, raise ReadException. So does any
        // child element or CDATA section.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            switch (child.getNodeType()) {
                case Node.TEXT_NODE:
                    if (textNode != null) {
                        throw new ReadException("Invalid content for " + node.getNodeName() + ".");
                    }
                    textNode = child;
                    break;
                case Node.COMMENT_NODE:
                    break;
                default:
                    throw new ReadException("Invalid content for " + node.getNodeName() + ".");
            }
        }

        // An element with no text child, whether empty or holding only comments, fails below.
        // StringSerializer intercepts the childless case.
        if (textNode != null) {
            // The node's qualified name is passed on so that subclasses can use it in error
            // messages.
            return parseValue(node.getNodeName(), textNode.getNodeValue());
        }
        throw new ReadException("Invalid content for " + node.getNodeName() + ".");
    }

    boolean matches(ElementContext ctx)
    {
        Node node = ctx.node();
        // A match needs an element node with this local name in the primitives namespace. The
        // prefix is ignored, and a null node gives false.
        return (node != null) && (node.getNodeType() == Node.ELEMENT_NODE) && (localName
                .equals(node.getLocalName())) && ("http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0"
                .equals(node.getNamespaceURI()));
    }

    abstract Object parseValue(String name, String value) throws ReadException;
}
