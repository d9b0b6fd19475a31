package graphml.realizer.output;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import app.graph.Graph;

/**
 * State of one write: the graph, the writer, the object being written, the objects that contain
 * it, lookups and the writers of nested values.
 */
public class WriteContext {
  private final Graph graph;
  private final XmlWriter writer;
  private final List<DataWriter> serializers;
  private final WriteRegistry registry;
  private final Deque<Object> stack = new ArrayDeque<>();
  private Object current;

  public WriteContext(Graph graph, XmlWriter writer, List<DataWriter> serializers, WriteRegistry registry) {
    this.graph = graph;
    this.writer = writer;
    this.serializers = serializers;
    this.registry = registry;
  }

  public XmlWriter writer() {
    return writer;
  }

  public XmlWriter getWriter() {
    return writer;
  }

  /** The graph being written: the innermost on the stack (a folder's inner graph), else the root. */
  public Graph getGraph() {
    for (Object o : stack) {
      if (o instanceof Graph) {
        return (Graph) o;
      }
    }
    return graph;
  }

  public Object getCurrentObject() {
    return current;
  }

  public void setCurrentObject(Object current) {
    this.current = current;
  }

  /** The graphs and nodes that contain the current object, innermost first. */
  public Deque<Object> getObjectStack() {
    return stack;
  }

  /** The registry's entry (lookup or property) for key. */
  public Object lookup(Object key) {
    return registry.find(key);
  }

  /** Writes value with the first registered writer that handles it. */
  public void write(Object value) throws WriteException {
    WriteRequest request = new WriteRequest(value, this);
    for (DataWriter serializer : serializers) {
      serializer.write(request);
      if (request.isHandled()) {
        return;
      }
    }
    throw new WriteException("No serializer for " + value);
  }
}
