package graphml.realizer.io;

import graphml.realizer.output.WriteContext;

/** A key declared for all elements; no element has data for it. */
final class DetailsView extends graphml.realizer.output.d {
  protected Object n(WriteContext ctx, Object item) {
    return null;
  }

  protected void n_10(WriteContext ctx, Object value) {
  }
}
