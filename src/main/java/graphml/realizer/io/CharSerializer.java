/*
 * Writes a character with toString and reads it back only when the text is exactly one character
 * long; any other length fails with a ReadException naming the element.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;

/** Character values as Char in the primitives namespace: exactly one character of text. */
final class CharSerializer extends LocalNameSerializer {
    CharSerializer() {
        super("Char");
    }

    protected Class getType(WriteContext ctx) {
        return Character.class;
    }

    String format(Object value) {
        return value.toString();
    }

    Object parseValue(String name, String value) throws ReadException {
        // For example, "x" gives 'x', while "ab" or "" throws.
        if (value.length() != 1) {
            throw new ReadException("Invalid content for " + name + ": " + value);
        }
        return Character.valueOf(value.charAt(0));
    }
}
