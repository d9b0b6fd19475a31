package graphml.realizer.io;

import o.V.NameUtil;
import o.V.n.NameCodec;
import o.V.n.read.ReadContext;
import o.V.n.write.WriteContext;

/**
 * Both directions delegate to NameUtil; the context is ignored.
 */
public class NameDecoder implements NameCodec {
    public String encode(String name, WriteContext ctx) {
        return NameUtil.encode(name);
    }

    public String decode(String name, ReadContext ctx) {
        return NameUtil.decode(name);
    }
}
