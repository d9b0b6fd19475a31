package graphml.realizer.io;

/** Long values as Int64 in the primitives namespace. */
final class Int64Serializer extends NumberSerializer {
    Int64Serializer() {
        super(Long.class, "Int64", true);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return Long.valueOf(text);
    }
}
