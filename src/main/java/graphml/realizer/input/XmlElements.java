package graphml.realizer.input;

import org.w3c.dom.Node;

/**
 * DOM child lookups.
 */
public final class XmlElements {
  private XmlElements() {
  }

  /** The first element child of parent with this local name and namespace, or null. */
  public static Node findChild(Node parent, String localName, String namespaceUri) {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(child.getLocalName())
          && namespaceUri.equals(child.getNamespaceURI())) {
        return child;
      }
    }
    return null;
  }

  public static Node findChildElement(Node parent, String localName, String namespaceUri) {
    return findChild(parent, localName, namespaceUri);
  }

  public static Node firstChildElement(Node wrapper) {
    return unwrap(wrapper);
  }

  /** The first element child of a wrapper element, or null. */
  public static Node unwrap(Node wrapper) {
    for (Node child = wrapper.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        return child;
      }
    }
    return null;
  }
}
