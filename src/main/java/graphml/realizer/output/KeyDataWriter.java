package graphml.realizer.output;

import java.util.ArrayList;
import java.util.Collection;

import graphml.realizer.GraphMLHandler;


/**
 * Writes the data of one GraphML key: the key definition's attributes and, for each element, a
 * data element with its value.
 */
public abstract class KeyDataWriter {
  /** The attributes of the key definition; subclasses add theirs to the returned list. */
  public Collection getKeyAttributes() {
    return new ArrayList();
  }

  /** The value of this key for item, or null for none. */
  protected abstract Object getValue(WriteContext ctx, Object item);

  /** Writes value as the content of the data element. */
  protected abstract void writeValue(WriteContext ctx, Object value) throws WriteException;

  /** Writes the data element of item under keyId when item has a value. */
  public final void writeData(WriteContext ctx, String keyId, Object item) throws WriteException {
    Object value = getValue(ctx, item);
    if (value != null) {
      XmlWriter writer = ctx.writer();
      writer.startElement("data", GraphMLHandler.GRAPHML_NS);
      writer.writeAttribute("key", keyId);
      writeValue(ctx, value);
      writer.endElement();
    }
  }
}
