package graphml.realizer.io;

/** Float values as Single in the primitives namespace. */
final class SingleSerializer extends NumberSerializer {
    SingleSerializer() {
        super(Float.class, "Single", false);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return Float.valueOf(text);
    }
}
