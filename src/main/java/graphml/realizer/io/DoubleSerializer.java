/*
 * Reads and writes Double values as Double element text, and writes null as "0.0".
 */
package graphml.realizer.io;

final class DoubleSerializer extends NumberSerializer {
    DoubleSerializer() {
        super(Double.class, "Double", false);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return new Double(text);
    }
}
