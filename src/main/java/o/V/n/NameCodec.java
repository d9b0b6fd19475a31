package o.V.n;

import o.V.n.read.ReadContext;
import o.V.n.write.WriteContext;

/**
 * Turns names into the form written to GraphML and back.
 */
public interface NameCodec {
  String encode(String name, WriteContext ctx);

  String decode(String name, ReadContext ctx);
}
