package o.V.n.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.V.n.Listeners;
import o.V.n.write.SerializerRegistration;

/**
 * What a write uses: properties and lookups by key, key data registrations and listeners.
 */
public class P {
  private final Map<Object, Object> entries = new HashMap<>();
  private final List<SerializerRegistration> registrations = new ArrayList<>();
  private final Listeners<M> listeners = new Listeners<>();

  /** Sets a property (String key) or a lookup (Class key). */
  public void n(Object key, Object value) {
    entries.put(key, value);
  }

  public void n(SerializerRegistration registration) {
    registrations.add(registration);
  }

  public Listeners<M> n_7() {
    return listeners;
  }

  public Object find(Object key) {
    return entries.get(key);
  }

  public List<SerializerRegistration> registrations() {
    return registrations;
  }
}
