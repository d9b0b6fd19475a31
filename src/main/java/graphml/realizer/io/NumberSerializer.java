/*
 * Shared base for numeric primitives, where each subclass gives the boxed class, the element name
 * and whether the type is integral. Writing uses toString, with "0" or "0.0" for null. Reading
 * delegates to parseNumber and turns its NumberFormatException into a ReadException naming the
 * element and the text.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;

abstract class NumberSerializer extends LocalNameSerializer {
    private final Class valueType;
    private final String defaultText;

    NumberSerializer(Class valueClass, String name, boolean integral) {
        super(name);
        valueType = valueClass;
        defaultText = (integral ? "0" : "0.0");
    }

    protected Class getType(WriteContext ctx) {
        return valueType;
    }

    String format(Object object) {
        return object == null ? defaultText : object.toString();
    }

    Object parseValue(String name, String value) throws ReadException {
        try {
            return parseNumber(value);
        } catch (NumberFormatException e) {
        }
        throw new ReadException("Invalid content for " + name + ": " + value);
    }

    abstract Number parseNumber(String text)
            throws NumberFormatException;
}
