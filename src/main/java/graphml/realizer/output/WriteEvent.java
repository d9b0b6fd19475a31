package graphml.realizer.output;

/**
 * Tells a write listener that an element has been started.
 */
public class WriteEvent {
  private final WriteContext context;

  public WriteEvent(WriteContext context) {
    this.context = context;
  }

  public WriteContext getContext() {
    return context;
  }
}
