/*
 * Lets a subclass serve one value type: the request form checks the value against getType, and
 * only on a match calls the three-argument write and marks the request handled.
 */
package graphml.realizer.output;

/**
 * A writer for the values of one type.
 */
public abstract class ValueSerializerBase implements DataWriter {
  public void write(WriteRequest request) throws WriteException {
    WriteContext ctx = request.context();
    Class type = getType(ctx);
    // isInstance is false for null, so a null value is never taken here.
    if (type != null && type.isInstance(request.value())) {
      write(request.value(), ctx.writer(), ctx);
      request.setHandled(true);
    }
  }

  public abstract void write(Object value, XmlWriter writer, WriteContext ctx) throws WriteException;

  protected abstract Class getType(WriteContext ctx);
}
