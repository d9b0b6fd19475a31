package graphml.realizer.input;

/**
 * A node listener that does nothing; subclasses override what they need.
 */
public abstract class NodeParseAdapter implements NodeParseListener {
  public void onNodeElement(NodeParseEvent event) {
  }
}
