package graphml.realizer.output;

/**
 * Writes a value as XML. A writer that does not know the value leaves the request unhandled, so
 * the next writer is asked.
 */
public interface DataWriter {
  void write(WriteRequest request) throws WriteException;
}
