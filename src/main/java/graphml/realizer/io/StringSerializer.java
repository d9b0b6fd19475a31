package graphml.realizer.io;

import o.V.n.read.ReadException;
import o.V.n.write.WriteContext;

final class StringSerializer extends LocalNameSerializer {
    StringSerializer() {
        super("String");
    }

    String format(Object value) {
        // A null value is written as empty text. Reading returns the text unchanged, without
        // trimming.
        return value == null ? "" : (String) value;
    }

    protected Class getType(WriteContext ctx) {
        return ClassRefs.stringClass == null ? (ClassRefs.stringClass = ClassRefs.loadClass("java.lang.String")) : ClassRefs.stringClass;
    }

    Object parseValue(String name, String value) throws ReadException {
        return value;
    }
}
