/*
 * Serializes strings as String elements in the primitives namespace, writing null as empty text
 * and reading text back unchanged.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;

import org.w3c.dom.Node;

final class StringSerializer extends LocalNameSerializer {
    StringSerializer() {
        super("String");
    }

    String format(Object value) {
        return value == null ? "" : (String) value;
    }

    protected Class getType(WriteContext ctx) {
        return String.class;
    }

    Object parseValue(String name, String value) throws ReadException {
        // The text is returned without trimming, so whitespace inside the element is kept.
        return value;
    }

    Object readText(Node node, ReadContext ctx) throws ReadException {
        // "" is written as an empty element, which has no text child.
        return node.hasChildNodes() ? super.readText(node, ctx) : "";
    }
}
