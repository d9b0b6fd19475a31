package graphml.realizer.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graphml.realizer.Listeners;

/**
 * What a read uses: properties and lookups by key, key handler providers and node listeners.
 */
public class a {
  private final Map<Object, Object> entries = new HashMap<>();
  private final List<Y> providers = new ArrayList<>();
  private final Listeners<v> listeners = new Listeners<>();
  private final List<ElementHandler> handlers = new ArrayList<>();

  /** Sets a property (String key) or a lookup (Class key). */
  public void n(Object key, Object value) {
    entries.put(key, value);
  }

  /** Adds a provider; providers are asked in the order they were added. */
  public void o(Y provider) {
    providers.add(provider);
  }

  /** Adds a value reader for this read, tried after the handler's own. */
  public void o(ElementHandler handler) {
    handlers.add(handler);
  }

  public List<ElementHandler> handlers() {
    return handlers;
  }

  public Listeners<v> n_6() {
    return listeners;
  }

  public Object find(Object key) {
    return entries.get(key);
  }

  public List<Y> providers() {
    return providers;
  }
}
