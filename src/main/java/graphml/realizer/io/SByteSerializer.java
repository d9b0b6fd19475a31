/*
 * Reads and writes Byte values as SByte element text. Text outside -128 to 127 fails as a
 * ReadException, and null is written as "0".
 */
package graphml.realizer.io;

final class SByteSerializer extends NumberSerializer {
    SByteSerializer() {
        super(Byte.class, "SByte", true);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return new Byte(text);
    }
}
