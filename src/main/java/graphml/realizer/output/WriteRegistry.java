package graphml.realizer.output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graphml.realizer.Listeners;

/**
 * What a write uses: properties and lookups by key, key data registrations and listeners.
 */
public class WriteRegistry {
  private final Map<Object, Object> entries = new HashMap<>();
  private final List<SerializerRegistration> registrations = new ArrayList<>();
  private final Listeners<WriteListener> listeners = new Listeners<>();
  private final List<DataWriter> writers = new ArrayList<>();

  /** Sets a property (String key) or a lookup (Class key). */
  public void put(Object key, Object value) {
    entries.put(key, value);
  }

  public void addRegistration(SerializerRegistration registration) {
    registrations.add(registration);
  }

  /** Adds a value writer for this write, tried after the handler's own. */
  public void addWriter(DataWriter writer) {
    writers.add(writer);
  }

  public List<DataWriter> writers() {
    return writers;
  }

  public Listeners<WriteListener> writeListeners() {
    return listeners;
  }

  public Object find(Object key) {
    return entries.get(key);
  }

  public List<SerializerRegistration> registrations() {
    return registrations;
  }
}
