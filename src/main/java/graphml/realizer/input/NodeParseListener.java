package graphml.realizer.input;

/**
 * Told about each node element before its node is created.
 */
public interface NodeParseListener {
  void onNodeElement(NodeParseEvent event);
}
