package graphml.realizer.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graphml.realizer.Listeners;

/**
 * What a read uses: properties and lookups by key, key handler providers and node listeners.
 */
public class ReadRegistry {
  private final Map<Object, Object> entries = new HashMap<>();
  private final List<KeyReaderProvider> providers = new ArrayList<>();
  private final Listeners<NodeParseListener> listeners = new Listeners<>();
  private final List<ElementHandler> handlers = new ArrayList<>();

  /** Sets a property (String key) or a lookup (Class key). */
  public void put(Object key, Object value) {
    entries.put(key, value);
  }

  /** Adds a provider; providers are asked in the order they were added. */
  public void addProvider(KeyReaderProvider provider) {
    providers.add(provider);
  }

  /** Adds a value reader for this read, tried after the handler's own. */
  public void addReader(ElementHandler handler) {
    handlers.add(handler);
  }

  public List<ElementHandler> handlers() {
    return handlers;
  }

  public Listeners<NodeParseListener> nodeListeners() {
    return listeners;
  }

  public Object find(Object key) {
    return entries.get(key);
  }

  public List<KeyReaderProvider> providers() {
    return providers;
  }
}
