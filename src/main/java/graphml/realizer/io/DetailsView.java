package graphml.realizer.io;

import graphml.realizer.output.KeyDataWriter;
import graphml.realizer.output.WriteContext;

/** A key declared for all elements; no element has data for it. */
final class DetailsView extends KeyDataWriter {
  protected Object getValue(WriteContext ctx, Object item) {
    return null;
  }

  protected void writeValue(WriteContext ctx, Object value) {
  }
}
