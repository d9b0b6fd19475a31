package graphml.realizer.io;

/** Short values as Int16 in the primitives namespace. */
final class oF extends NumberSerializer {
    oF() {
        super(Short.class, "Int16", true);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return Short.valueOf(text);
    }
}
