/*
 * Converts Boolean values to and from the text of a primitives-namespace Boolean element. It
 * writes "true" or "false" and reads back only the exact text "true" as true.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;

final class BooleanSerializer extends LocalNameSerializer {
    BooleanSerializer() {
        super("Boolean");
    }

    protected Class getType(WriteContext ctx) {
        return Boolean.class;
    }

    String format(Object object) {
        return Boolean.TRUE.equals(object) ? "true" : "false";
    }

    Object parseValue(String name, String value) throws ReadException {
        // Any other text reads as FALSE rather than failing, for example "True", "1" or "yes".
        return "true".equals(value) ? Boolean.TRUE : Boolean.FALSE;
    }
}
