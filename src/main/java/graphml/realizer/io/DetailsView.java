package graphml.realizer.io;

import o.V.n.write.WriteContext;

/** A key declared for all elements; no element has data for it. */
final class DetailsView extends o.V.n.o.d {
  protected Object n(WriteContext ctx, Object item) {
    return null;
  }

  protected void n_10(WriteContext ctx, Object value) {
  }
}
