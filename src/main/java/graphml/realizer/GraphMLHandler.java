/*
 * Reads and writes graphs as GraphML. A write runs five hooks in a fixed order to fill a fresh
 * WriteRegistry, lets its serializer registrations collect key writers, writes one key element per
 * writer and then lets Writing walk the node hierarchy, nested graphs and edges. A read runs five
 * matching hooks on a ReadRegistry, parses the whole input into a DOM, maps each key id to a
 * deserializer offered by the registry's providers, and lets Reading build the nodes of each
 * top-level graph element before its edges. Deserializers are reset after every read, even a
 * failed one.
 */
package graphml.realizer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import graphml.realizer.input.CreationProperties;
import graphml.realizer.input.KeyReaderProvider;
import graphml.realizer.input.NodeParseEvent;
import graphml.realizer.output.KeyAttribute;
import app.graph.ChildNodeList;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import graphml.realizer.input.ElementFactory;
import graphml.realizer.input.ReadRegistry;
import graphml.realizer.input.KeyReaderRequest;
import graphml.realizer.input.NodeParseListener;
import graphml.realizer.output.NodeHierarchy;
import graphml.realizer.output.WriteListener;
import graphml.realizer.output.WriteRegistry;
import graphml.realizer.input.DataDeserializer;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.KeyScope;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.RegistrationContext;
import graphml.realizer.output.SerializerRegistration;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteEvent;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and writes graphs as GraphML. Subclasses fill the registries of each read and write
 * through the protected hooks, and register the readers and writers of nested values.
 */
public class GraphMLHandler {
  /**
   * Elements in this namespace, or in none, count as GraphML in is().
   */
  public static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";
  static final String Y_NS = "http://www.yworks.com/xml/graphml";

  /**
   * These handler-wide lists come before the readers and writers that one read or write registers.
   */
  private final List<ElementHandler> readers = new ArrayList<>();
  private final List<DataWriter> writers = new ArrayList<>();

  public GraphMLHandler() {
  }

  /** Registers a reader of nested values; readers are asked in the order they were added. */
  public void addReader(ElementHandler reader) {
    readers.add(reader);
  }

  /** Registers a writer of nested values; writers are asked in the order they were added. */
  public void addWriter(DataWriter writer) {
    writers.add(writer);
  }

  /** Read hook 1: properties. */
  protected void registerInputProperties(Graph graph, ReadRegistry registry) {
  }

  /** Read hook 2: lookups. */
  protected void registerInputLookups(Graph graph, ReadRegistry registry) {
  }

  /** Read hook 3: the value readers every graph gets. */
  protected void registerValueReaders(Graph graph, ReadRegistry registry) {
  }

  /** Read hook 4: the key readers for this kind of graph. */
  protected void registerKeyReaders(Graph graph, ReadRegistry registry) {
  }

  /** Read hook 5: node listeners. */
  protected void registerNodeListeners(Graph graph, ReadRegistry registry) {
  }

  /** The factory of the nodes and edges read into graph. */
  protected ElementFactory createElementFactory(ReadRegistry registry, Graph graph) {
    // Creates a new GraphFactory on every call; the hooks have already filled registry by then.
    return new GraphFactory();
  }

  /** Creates nodes and edges in the graph being read, without ports. */
  public static class GraphFactory implements ElementFactory {
    public Node createNode(ReadContext ctx) {
      return ctx.getGraph().createNode();
    }

    /**
     * Both ports are ignored, so the edge joins the two nodes directly.
     */
    public Edge createEdge(ReadContext ctx, Node source, Port sourcePort, Node target, Port targetPort) {
      return ctx.getGraph().createEdge(source, target);
    }

    public Port createPort(ReadContext ctx, Node node) {
      // Node elements never yield ports here.
      return null;
    }
  }

  /** Write hook 1: properties. */
  protected void registerOutputProperties(Graph graph, WriteRegistry registry) {
  }

  /** Write hook 2: lookups. */
  protected void registerOutputLookups(Graph graph, WriteRegistry registry) {
  }

  /** Write hook 3: the value writers every graph gets. */
  protected void registerValueWriters(Graph graph, WriteRegistry registry) {
  }

  /** Write hook 4: the key writers for this kind of graph. */
  protected void registerKeyWriters(Graph graph, WriteRegistry registry) {
  }

  /** Write hook 5: write listeners. */
  protected void registerWriteListeners(Graph graph, WriteRegistry registry) {
  }

  /** Writes graph to out as a GraphML document. */
  public void write(Graph graph, OutputStream out) throws IOException {
    // Each write gets its own registry, so hooks register afresh per call.
    WriteRegistry registry = new WriteRegistry();
    registerOutputProperties(graph, registry);
    registerOutputLookups(graph, registry);
    registerValueWriters(graph, registry);
    registerKeyWriters(graph, registry);
    registerWriteListeners(graph, registry);
    // Without a registered NodeHierarchy the graph is written flat.
    NodeHierarchy hierarchy = (NodeHierarchy) registry.find(NodeHierarchy.class);
    RegistrationContext keys = new RegistrationContext(registry);
    // Registrations fill keys with parallel lists of writers and scopes; index i becomes key id d
    // + i.
    for (SerializerRegistration registration : registry.registrations()) {
      registration.register(keys);
    }
    try {
      XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
      XmlWriter writer = new XmlWriter(xml);
      // The Writing constructor already files the top graph's edges by owner.
      Writing w = new Writing(new WriteContext(graph, writer, joined(writers, registry.writers()), registry),
          hierarchy != null ? hierarchy : new Flat(), keys, registry.writeListeners());
      xml.writeStartDocument("UTF-8", "1.0");
      writer.writeStartElement("", "graphml", GRAPHML_NS);
      writer.writeNamespace("y", Y_NS);
      // All key elements precede the graph, e.g. the third writer gets id d2 and its scope's
      // domain as for.
      for (int i = 0; i < keys.writers().size(); i++) {
        writer.startElement("key", GRAPHML_NS);
        writer.writeAttribute("id", "d" + i);
        writer.writeAttribute("for", keys.scopes().get(i).domain());
        for (Object attribute : keys.writers().get(i).getKeyAttributes()) {
          writer.writeAttribute(((KeyAttribute) attribute).getName(), ((KeyAttribute) attribute).getValue());
        }
        writer.endElement();
      }
      // A null owner marks the top-level graph.
      w.writeGraph(graph, null);
      writer.endElement();
      xml.writeEndDocument();
      xml.flush();
    } catch (XMLStreamException e) {
      throw new WriteException("Cannot write GraphML: " + e.getMessage(), e);
    } catch (IllegalStateException e) {
      // An IllegalStateException caused by an XMLStreamException becomes a WriteException with
      // that cause; any other one is rethrown unchanged.
      if (e.getCause() instanceof XMLStreamException) {
        throw new WriteException("Cannot write GraphML: " + e.getCause().getMessage(), e.getCause());
      }
      throw e;
    }
  }

  /** One write: nodes and their nested graphs, then the edges of each graph. */
  private static final class Writing {
    final WriteContext ctx;
    final NodeHierarchy hierarchy;
    final RegistrationContext keys;
    final List<WriteListener> listeners;
    /**
     * One map and one counter for nodes and edges, so ids share numbering: after three nodes n0 to
     * n2, the first edge is e3.
     */
    final Map<Object, String> ids = new HashMap<>();
    /**
     * Edges filed by the node that owns them; the null key holds edges with no common group.
     */
    final Map<Node, List<Edge>> edges = new HashMap<>();

    Writing(WriteContext ctx, NodeHierarchy hierarchy, RegistrationContext keys, List<WriteListener> listeners) {
      this.ctx = ctx;
      this.hierarchy = hierarchy;
      this.keys = keys;
      this.listeners = listeners;
      collect(ctx.getGraph());
    }

    /** Files the edges of graph under the innermost group holding both ends. */
    void collect(Graph graph) {
      for (EdgeCursor c = graph.edgeCursor(); c.isValid(); c.next()) {
        Edge e = c.edge();
        // With the Flat hierarchy the common ancestor is always null, so every edge lands under
        // the null key.
        Node owner = hierarchy.getCommonAncestor(ctx, hierarchy.getSource(ctx, e), hierarchy.getTarget(ctx, e));
        edges.computeIfAbsent(owner, k -> new ArrayList<>()).add(e);
      }
    }

    /** Writes the graph element of owner (null: the top level), with the edges of a graph of its own. */
    void writeGraph(Graph graph, Node owner) throws WriteException {
      // A nested graph other than the top one is scanned here, since the constructor only scanned
      // the top graph.
      if (owner != null && graph != ctx.getGraph()) {
        collect(graph);
      }
      XmlWriter writer = ctx.writer();
      // The graph stays on the object stack until its element is closed below.
      ctx.getObjectStack().push(graph);
      ctx.setCurrentObject(graph);
      writer.startElement("graph", GRAPHML_NS);
      // A nested graph takes its owner's id plus a colon, e.g. n2: for node n2.
      writer.writeAttribute("id", owner == null ? "G" : ids.get(owner) + ":");
      writer.writeAttribute("edgedefault", "directed");
      Node root = hierarchy.getRoot(ctx);
      // At the top level only nodes whose parent is root are written; others are written inside
      // their group.
      writeNodes(hierarchy.getNodes(ctx, graph), owner == null, root);
      if (owner != null) {
        // A group also writes the children the hierarchy reports for it, skipping those written
        // above.
        writeNodes(hierarchy.getChildren(ctx, owner), false, root);
      }
      // Removing the list means an edge is written once; at the top level the root's list is
      // taken, which is the null key in a flat graph.
      List<Edge> own = edges.remove(owner == null ? root : owner);
      if (owner == null) {
        // Edges whose common group was not written go to the top level.
        own = own == null ? new ArrayList<>() : own;
        for (List<Edge> rest : edges.values()) {
          own.addAll(rest);
        }
      }
      // A nested graph with no edges of its own gets a null list here.
      if (own != null) {
        for (Edge e : own) {
          writeEdge(e);
        }
      }
      writer.endElement();
      ctx.getObjectStack().pop();
    }

    /** Writes the nodes not yet written; at the top level only those whose parent is root. */
    void writeNodes(NodeList nodes, boolean top, Node root) throws WriteException {
      for (NodeCursor c = nodes.nodes(); c.isValid(); c.next()) {
        Node node = c.node();
        // A node can be listed both among a graph's nodes and a group's children, so one already
        // in ids is skipped.
        if (ids.containsKey(node) || top && hierarchy.getParent(ctx, node) != root) {
          continue;
        }
        // The id is assigned before the nested graph is written, so that graph's id and its edges
        // can refer to it.
        ids.put(node, "n" + ids.size());
        XmlWriter writer = ctx.writer();
        writer.startElement("node", GRAPHML_NS);
        writer.writeAttribute("id", ids.get(node));
        // started leaves the node on the object stack while a nested graph is written; it is
        // popped after the node element closes.
        started(node, KeyScope.NODE);
        // Only group nodes get a graph element inside their node element.
        if (!hierarchy.isNormalNode(ctx, node)) {
          writeGraph(hierarchy.getNestedGraph(ctx, node), node);
        }
        writer.endElement();
        ctx.getObjectStack().pop();
      }
    }

    void writeEdge(Edge e) throws WriteException {
      String source = ids.get(hierarchy.getSource(ctx, e));
      String target = ids.get(hierarchy.getTarget(ctx, e));
      // Both ends must already have ids, else the write fails with a WriteException.
      if (source == null || target == null) {
        throw new WriteException("An end of edge " + e + " is not written");
      }
      XmlWriter writer = ctx.writer();
      writer.startElement("edge", GRAPHML_NS);
      String id = "e" + ids.size();
      ids.put(e, id);
      writer.writeAttribute("id", id);
      writer.writeAttribute("source", source);
      writer.writeAttribute("target", target);
      // started pushes the edge, popped right after its element closes.
      started(e, KeyScope.EDGE);
      writer.endElement();
      ctx.getObjectStack().pop();
    }

    /** Tells the listeners about item and writes its data; item stays on the stack. */
    void started(Object item, KeyScope scope) throws WriteException {
      ctx.getObjectStack().push(item);
      ctx.setCurrentObject(item);
      WriteEvent event = new WriteEvent(ctx);
      // Every listener sees the item before any of its data is written.
      for (WriteListener listener : listeners) {
        listener.markFolderType(event);
      }
      // Only key writers whose scope matches this item's scope write data, each under its own key
      // id.
      for (int i = 0; i < keys.writers().size(); i++) {
        if (keys.scopes().get(i).matches(scope)) {
          keys.writers().get(i).writeData(ctx, "d" + i, item);
        }
      }
    }
  }

  /** The hierarchy of a graph without groups. */
  private static final class Flat implements NodeHierarchy {
    /**
     * Every node is normal, so no nested graph is ever written.
     */
    public boolean isNormalNode(WriteContext ctx, Node node) {
      return true;
    }

    public ChildNodeList getChildren(WriteContext ctx, Node node) {
      return new ChildNodeList();
    }

    /**
     * Root and every parent are null, so at the top level every node passes the parent test and is
     * written.
     */
    public Node getRoot(WriteContext ctx) {
      return null;
    }

    public Node getParent(WriteContext ctx, Node node) {
      return null;
    }

    /**
     * A null common ancestor files every edge under the null key, which the top level writes.
     */
    public Node getCommonAncestor(WriteContext ctx, Node first, Node second) {
      return null;
    }

    public NodeList getNodes(WriteContext ctx, Graph graph) {
      return new NodeList(graph.nodes());
    }

    public Graph getNestedGraph(WriteContext ctx, Node node) {
      return ctx.getGraph();
    }

    public Node getSource(WriteContext ctx, Edge edge) {
      return edge.source();
    }

    public Node getTarget(WriteContext ctx, Edge edge) {
      return edge.target();
    }
  }

  /** Reads a GraphML document from in into graph. */
  public void read(Graph graph, InputStream in) throws IOException {
    // Each read gets its own registry and hook calls.
    ReadRegistry registry = new ReadRegistry();
    registerInputProperties(graph, registry);
    registerInputLookups(graph, registry);
    registerValueReaders(graph, registry);
    registerKeyReaders(graph, registry);
    registerNodeListeners(graph, registry);
    ElementFactory factory = createElementFactory(registry, graph);
    Document doc;
    try {
      // Namespace awareness is needed for the local names and namespace URIs that is() checks.
      DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
      builders.setNamespaceAware(true);
      DocumentBuilder builder = builders.newDocumentBuilder();
      // DefaultHandler ignores warnings and recoverable errors; fatal errors still throw a
      // SAXException.
      builder.setErrorHandler(new DefaultHandler());
      doc = builder.parse(in);
    } catch (ParserConfigurationException | SAXException e) {
      throw new ReadException("Not a GraphML document: " + e.getMessage(), e);
    }
    Element root = doc.getDocumentElement();
    // A root with another name or namespace fails before any node is created.
    if (!is(root, "graphml")) {
      throw new ReadException("Not a GraphML document: root is " + root.getNodeName());
    }
    Reading r = new Reading(new ReadContext(graph, joined(readers, registry.handlers()), registry), factory, registry.nodeListeners());
    // Key elements are read in a first pass, so every key id is known before any graph, wherever
    // the key stands among the root's children.
    for (org.w3c.dom.Node key = root.getFirstChild(); key != null; key = key.getNextSibling()) {
      if (is(key, "key")) {
        KeyReaderRequest event = new KeyReaderRequest((Element) key);
        // Every provider is offered the key; the handler held by the request afterwards is used.
        for (KeyReaderProvider provider : registry.providers()) {
          provider.offerReader(event);
        }
        if (event.handler() != null) {
          // A key without a handler is not stored, so data elements naming it are skipped later.
          r.keys.put(((Element) key).getAttribute("id"), event.handler());
        }
      }
    }
    try {
      // Each top-level graph element reads its nodes, then its edges; node ids persist across
      // graph elements, so an edge may name a node read earlier.
      for (org.w3c.dom.Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (is(child, "graph")) {
          r.readGraph((Element) child, graph);
          r.readEdges();
        }
      }
    } catch (IllegalArgumentException | ClassCastException e) {
      // A malformed number, or a value of another kind than its key holds.
      throw new ReadException("Malformed GraphML: " + e.getMessage(), e);
    } finally {
      // Every deserializer is reset with the read's context, whether the read succeeded or threw.
      for (DataDeserializer key : r.keys.values()) {
        key.reset(r.ctx);
      }
    }
  }

  /** The handler's own readers or writers, then those of one read or write. */
  private static <T> List<T> joined(List<T> own, List<T> added) {
    // A new list is built, so neither argument list is changed.
    List<T> all = new ArrayList<>(own);
    all.addAll(added);
    return all;
  }

  /** True for an element of the GraphML namespace (or of none) with this local name. */
  static boolean is(org.w3c.dom.Node node, String localName) {
    // A node element in no namespace also matches, e.g. an unqualified node in a document without
    // xmlns.
    String ns = node.getNamespaceURI();
    return node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && localName.equals(node.getLocalName())
        && (ns == null || GRAPHML_NS.equals(ns));
  }

  /** One read: the nodes of each graph element first, then all edges. */
  private static final class Reading {
    final ReadContext ctx;
    final ElementFactory factory;
    final List<NodeParseListener> listeners;
    /**
     * Key id to deserializer, filled before any graph is read.
     */
    final Map<String, DataDeserializer> keys = new HashMap<>();
    /**
     * Node ids of every graph element read so far, so edges can join nodes of different nested
     * graphs.
     */
    final Map<String, Node> nodes = new HashMap<>();
    /**
     * Edge elements held until readEdges, since their ends may appear later in the document.
     */
    final List<Element> edges = new ArrayList<>();

    Reading(ReadContext ctx, ElementFactory factory, List<NodeParseListener> listeners) {
      this.ctx = ctx;
      this.factory = factory;
      this.listeners = listeners;
    }

    void readGraph(Element graph, Graph into) throws ReadException {
      // The target graph is on the stack while its nodes are created.
      ctx.getObjectStack().push(into);
      for (org.w3c.dom.Node child = graph.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (is(child, "node")) {
          readNode((Element) child);
        } else if (is(child, "edge")) {
          edges.add((Element) child);
        }
      }
      ctx.getObjectStack().pop();
    }

    void readNode(Element element) throws ReadException {
      String id = element.getAttribute("id");
      CreationProperties properties = new CreationProperties();
      // The same CreationProperties are visible through ctx to the listeners and to the factory
      // call, then cleared so later nodes start empty.
      ctx.setProperty(CreationProperties.class, properties);
      NodeParseEvent event = new NodeParseEvent(ctx, element);
      for (NodeParseListener listener : listeners) {
        listener.onNodeElement(event);
      }
      Node node = factory.createNode(ctx);
      ctx.setProperty(CreationProperties.class, null);
      // An empty id, or one an earlier node used (put returns the old node), fails the whole read.
      if (id.isEmpty() || nodes.put(id, node) != null) {
        throw new ReadException("Node without a unique id: '" + id + "'");
      }
      ctx.getObjectStack().push(node);
      // The node's data is read while the node is on the stack, before any nested graph.
      readData(element, node, KeyScope.NODE);
      for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (is(child, "graph")) {
          // A graph element inside a node is read into the graph the factory gives for that node,
          // with its edges held for later.
          readGraph((Element) child, factory.getNestedGraph(ctx, node));
        }
      }
      ctx.getObjectStack().pop();
    }

    /** Reads each edge into the graph of its source. */
    void readEdges() throws ReadException {
      for (Element element : edges) {
        Node source = nodes.get(element.getAttribute("source"));
        Node target = nodes.get(element.getAttribute("target"));
        if (source == null || target == null) {
          throw new ReadException("Edge with an unknown end: " + element.getAttribute("source") + " -> "
              + element.getAttribute("target"));
        }
        // The source's graph is pushed so the factory creates the edge in it; the edge is pushed
        // for its data, and both are popped afterwards.
        ctx.getObjectStack().push(source.getGraph());
        Edge edge = factory.createEdge(ctx, source, null, target, null);
        ctx.getObjectStack().push(edge);
        readData(element, edge, KeyScope.EDGE);
        ctx.getObjectStack().pop();
        ctx.getObjectStack().pop();
      }
      // Clearing keeps the next top-level graph element from creating these edges again.
      edges.clear();
    }

    /** Reads the data children of element into item; a required key without data is an error. */
    void readData(Element element, Object item, KeyScope scope) throws ReadException {
      Set<DataDeserializer> found = new HashSet<>();
      for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
        // A child that is not a data element, or names an unknown key, gives null and is skipped.
        DataDeserializer key = is(child, "data") ? keys.get(((Element) child).getAttribute("key")) : null;
        if (key != null && key.getScope().matches(scope)) {
          ctx.setCurrentObject(item);
          key.readData(ctx, item, child);
          found.add(key);
        }
      }
      for (Map.Entry<String, DataDeserializer> key : keys.entrySet()) {
        // A required key of matching scope without any data child fails the read, e.g. a required
        // node key d1 missing from node n4 names d1 and n4.
        if (key.getValue().isRequired() && key.getValue().getScope().matches(scope) && !found.contains(key.getValue())) {
          throw new ReadException("Missing data for key " + key.getKey() + " in " + element.getAttribute("id"));
        }
      }
    }
  }
}
