package o.V.n.write;

import java.util.ArrayList;
import java.util.List;

import o.V.n.Markup;
import o.V.n.o.P;
import o.V.n.o.d;

/**
 * Collects the key data writers of one write, each with the elements it writes data for.
 */
public class RegistrationContext {
  private final P registry;
  private final List<d> writers = new ArrayList<>();
  private final List<Markup> scopes = new ArrayList<>();

  public RegistrationContext(P registry) {
    this.registry = registry;
  }

  /** Adds a key data writer (an o.V.n.o.d). */
  public void add(Object writer, Markup scope) {
    writers.add((d) writer);
    scopes.add(scope);
  }

  public P registry() {
    return registry;
  }

  public List<d> writers() {
    return writers;
  }

  public List<Markup> scopes() {
    return scopes;
  }
}
