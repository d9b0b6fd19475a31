package graphml.realizer;

import graphml.realizer.input.ReadContext;
import graphml.realizer.output.WriteContext;

/**
 * Turns names into the form written to GraphML and back.
 */
public interface NameCodec {
  String encode(String name, WriteContext ctx);

  String decode(String name, ReadContext ctx);
}
