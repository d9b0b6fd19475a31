/*
 * Implements NameCodec by passing names straight to NameUtil's encode and decode, without using
 * the read or write context.
 */
package graphml.realizer.io;

import graphml.NameUtil;
import graphml.realizer.NameCodec;
import graphml.realizer.input.ReadContext;
import graphml.realizer.output.WriteContext;

public class NameDecoder implements NameCodec {
    public String encode(String name, WriteContext ctx) {
        return NameUtil.encode(name);
    }

    public String decode(String name, ReadContext ctx) {
        return NameUtil.decode(name);
    }
}
