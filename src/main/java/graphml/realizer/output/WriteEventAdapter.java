package graphml.realizer.output;

/**
 * A write listener that does nothing; subclasses override what they need.
 */
public class WriteEventAdapter implements WriteListener {
  public void markFolderType(WriteEvent event) {
  }
}
