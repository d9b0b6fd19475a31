package graphml.realizer.io;

final class DoubleSerializer extends NumberSerializer {
    DoubleSerializer() {
        super(ClassRefs.doubleClass == null ? (ClassRefs.doubleClass = ClassRefs.loadClass("java.lang.Double")) : ClassRefs.doubleClass, "Double", false);
    }

    /**
     * Accepts whatever Double's constructor parses, such as "1e3" or "NaN".
     */
    Number parseNumber(String text) throws NumberFormatException {
        return new Double(text);
    }
}
