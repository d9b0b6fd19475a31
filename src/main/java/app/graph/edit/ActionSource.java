package app.graph.edit;

/** The source of actions that a {@link ProviderSource} provides; the code calls nothing on it. */
public interface ActionSource {
}
