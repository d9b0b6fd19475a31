package graphml.realizer.output;

/**
 * An attribute of a key definition.
 */
public class KeyAttribute {
  private final String name;
  private final String namespaceUri;
  private final String value;

  public KeyAttribute(String name, String namespaceUri, String value) {
    this.name = name;
    this.namespaceUri = namespaceUri;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  /** The attribute's namespace, or null for none. */
  public String getNamespaceUri() {
    return namespaceUri;
  }

  public String getValue() {
    return value;
  }
}
