/*
 * Reads and writes Integer values as Int32 element text, and writes null as "0".
 */
package graphml.realizer.io;

final class Int32Serializer extends NumberSerializer {
    Int32Serializer() {
        super(Integer.class, "Int32", true);
    }

    Number parseNumber(String text) throws NumberFormatException {
        return new Integer(text);
    }
}
