package graphml.realizer.input;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.Graph;

import org.w3c.dom.Node;

/**
 * State of one read: the graph, the object being read, the objects that contain it, lookups
 * and the handlers that read nested values.
 */
public class ReadContext {
  private final Graph graph;
  private final List<ElementHandler> handlers;
  private final ReadRegistry registry;
  private final Map<Object, Object> properties = new HashMap<>();
  private final Deque<Object> stack = new ArrayDeque<>();
  private Object current;

  public ReadContext(Graph graph, List<ElementHandler> handlers, ReadRegistry registry) {
    this.graph = graph;
    this.handlers = handlers;
    this.registry = registry;
  }

  /** The graph being read: the innermost on the stack (a folder's inner graph), else the root. */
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

  /** A value set on this context, else the registry's entry for key. */
  public Object lookup(Object key) {
    Object value = properties.get(key);
    return value != null ? value : registry.find(key);
  }

  public Object getProperty(Object key) {
    return lookup(key);
  }

  /** Sets a value for lookup; null removes it. */
  public void setProperty(Object key, Object value) {
    if (value == null) {
      properties.remove(key);
    } else {
      properties.put(key, value);
    }
  }

  /** Reads node with the first handler that gives a value for type; null when none does. */
  public Object deserialize(ReadContext ctx, Node node, Class type) throws ReadException {
    ElementContext request = new ElementContext(node, ctx, type);
    for (ElementHandler handler : handlers) {
      handler.read(request);
      if (request.isHandled()) {
        return request.getValue();
      }
    }
    return null;
  }

  public Object read(Node node) throws ReadException {
    return deserialize(this, node, null);
  }

  public Object deserialize(Node node) throws ReadException {
    return read(node);
  }
}
