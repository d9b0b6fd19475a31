/*
 * Carries one value through WriteContext.write's list of writers; handled starts false, and a
 * writer sets it to end the search, which otherwise ends in a WriteException.
 */
package graphml.realizer.output;

/**
 * One request to write a value.
 */
public class WriteRequest {
  private final Object value;
  private final WriteContext context;
  private boolean handled;

  public WriteRequest(Object value, WriteContext context) {
    this.value = value;
    this.context = context;
  }

  public Object value() {
    return value;
  }

  public WriteContext context() {
    return context;
  }

  /**
   * Taken from the context, so every writer asked about one request writes to the same stream.
   */
  public XmlWriter writer() {
    return context.writer();
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  public boolean isHandled() {
    return handled;
  }
}
