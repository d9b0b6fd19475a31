package graphml.realizer.io;

/** Short values as Int16 in the primitives namespace. */
final class Int16Serializer extends NumberSerializer {
    Int16Serializer() {
        super(Short.class, "Int16", true);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return Short.valueOf(text);
    }
}
