package graphml.realizer.output;

import java.util.ArrayList;
import java.util.Collection;


/**
 * Writes the data of one GraphML key: the key definition's attributes and, for each element, a
 * data element with its value.
 */
public abstract class d {
  /** The attributes of the key definition; subclasses add theirs to the returned list. */
  public Collection n_4() {
    return new ArrayList();
  }

  /** The value of this key for item, or null for none. */
  protected abstract Object n(WriteContext ctx, Object item);

  /** Writes value as the content of the data element. */
  protected abstract void n_10(WriteContext ctx, Object value) throws WriteException;

  /** Writes the data element of item under keyId when item has a value. */
  public final void writeData(WriteContext ctx, String keyId, Object item) throws WriteException {
    Object value = n(ctx, item);
    if (value != null) {
      XmlWriter writer = ctx.writer();
      writer.startElement("data", graphml.realizer.V.GRAPHML_NS);
      writer.writeAttribute("key", keyId);
      n_10(ctx, value);
      writer.endElement();
    }
  }
}
