/*
 * Wraps an XMLStreamWriter and keeps a stack of maps from namespace URI to prefix, one map per
 * open element, so that startElement reuses a visible binding or makes up ns1, ns2 and declares
 * it. A declaration made inside an element is forgotten once that element closes.
 */
package graphml.realizer.output;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Streaming XML output that declares each namespace where it is first needed. Stream errors
 * are thrown as IllegalStateException.
 */
public class XmlWriter {
  private final XMLStreamWriter out;
  private final Deque<Map<String, String>> scopes = new ArrayDeque<>();
  private int prefixCount;

  public XmlWriter(XMLStreamWriter out) {
    this.out = out;
    // The empty namespace starts bound to the empty prefix, so elements without a namespace need
    // no declaration.
    scopes.push(new HashMap<>(Map.of("", "")));
  }

  public void startElement(String localName, String namespaceUri) {
    writeStartElement(null, localName, namespaceUri);
  }

  /** Starts an element; a null prefix uses the one bound to the namespace, or a new one. */
  public void writeStartElement(String prefix, String localName, String namespaceUri) {
    String ns = namespaceUri == null ? "" : namespaceUri;
    Map<String, String> scope = new HashMap<>(scopes.peek());
    String bound = scope.get(ns);
    // Example: the first element in a new namespace gets ns1 and a declaration; a child in the
    // same namespace finds ns1 bound and declares nothing; a later sibling, after the pop, gets
    // ns2.
    String p = prefix != null ? prefix : bound != null ? bound : ns.isEmpty() ? "" : "ns" + ++prefixCount;
    call(() -> out.writeStartElement(p, localName, ns));
    // The copy is pushed after the start tag, so the declaration written next lands in this
    // element's own scope, not in its parent's.
    scopes.push(scope);
    if (!p.equals(bound)) {
      writeNamespace(p, ns);
    }
  }

  /** Declares a namespace on the element just started. */
  public void writeNamespace(String prefix, String namespaceUri) {
    call(() -> out.writeNamespace(prefix, namespaceUri));
    Map<String, String> scope = scopes.peek();
    // This drops the old namespace that used this prefix. For example, after the empty prefix is
    // bound to a URI, a no-namespace child finds no binding and declares xmlns back to empty.
    scope.values().remove(prefix);
    scope.put(namespaceUri, prefix);
  }

  public void writeAttribute(String name, String value) {
    call(() -> out.writeAttribute(name, value));
  }

  public void writeAttribute(String name, double value) {
    writeAttribute(name, Double.toString(value));
  }

  public void writeAttribute(String name, boolean value) {
    writeAttribute(name, Boolean.toString(value));
  }

  public void writeText(String text) {
    call(() -> out.writeCharacters(text));
  }

  public void writeComment(String text) {
    call(() -> out.writeComment(text));
  }

  public void endElement() {
    call(() -> out.writeEndElement());
    scopes.pop();
  }

  private interface Call {
    void run() throws XMLStreamException;
  }

  private static void call(Call call) {
    try {
      call.run();
    } catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }
}
