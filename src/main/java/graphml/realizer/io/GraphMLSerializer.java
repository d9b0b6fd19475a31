/*
 * Configures GraphML reading and writing. The constructor fills two serializer lists, newest
 * first, and registers default data readers and writers. The protected register hooks each call
 * super first, then add value converters, properties, listeners, lookups and key handlers to a
 * ReadRegistry or WriteRegistry. Most graph-specific registrations apply only to ViewGraph graphs,
 * and the hierarchy and element factory also depend on whether GroupingManager.forGraph returns a
 * grouping. Readers and writers created here receive this instance, and package code reaches the
 * serializer lists through the static accessors.
 */
package graphml.realizer.io;

import java.util.LinkedList;
import java.util.List;

import graphml.realizer.GraphMLHandler;
import graphml.realizer.input.ElementFactory;
import graphml.realizer.input.KeyReaderProvider;
import graphml.realizer.input.ReadRegistry;
import graphml.realizer.output.NodeHierarchy;
import graphml.realizer.output.WriteRegistry;
import app.graph.Graph;
import app.graph.edit.ViewGraph;
import app.graphml.io.FolderNodeReader;
import app.render.font.GroupingManager;
import graphml.realizer.output.SerializerRegistration;

public class GraphMLSerializer extends GraphMLHandler {

  /**
   * Node realizer serializers, most recently added first; the order is kept exactly as built by
   * addSerializer, and getSerializers hands out this very list.
   */
  private List serializers = new LinkedList();
  /**
   * Edge realizer serializers, kept the same way as serializers and exposed through
   * getEdgeSerializers.
   */
  private List edgeSerializers = new LinkedList();

  /**
   * Registration runs from the constructor, so an override of registerBaseSerializers in a
   * subclass executes before that subclass's own field initializers have run.
   */
  public GraphMLSerializer() {
    registerBaseSerializers();
    registerWriterDefaults();
    registerReaderDefaults();
  }

  /**
   * Registers the given serializer in front of all previously registered ones.
   */
  public void addSerializer(NodeRealizerSerializer s) {
    if (s == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // Index 0 puts the newest serializer first; no duplicate check is made, so adding the same
    // instance twice leaves two entries.
    serializers.add(0, s);
  }

  /**
   * Registers the given data serializer in front of all previously registered ones.
   */
  public void addSerializer(EdgeRealizerSerializer s) {
    if (s == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    edgeSerializers.add(0, s);
  }

  public void removeSerializer(NodeRealizerSerializer s) {
    // List.remove drops only the first entry equal to s and does nothing if none matches.
    serializers.remove(s);
  }

  public void removeSerializer(EdgeRealizerSerializer s) {
    edgeSerializers.remove(s);
  }

  protected void registerInputProperties(Graph graph, ReadRegistry registry) {
    super.registerInputProperties(graph, registry);
    // These three switches are set to TRUE on every read, after the inherited properties are put.
    registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    registry.put("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  protected void registerOutputProperties(Graph graph, WriteRegistry registry) {
    super.registerOutputProperties(graph, registry);
    // Only the unknown-realizer switch is set on output; ImageSerializer.encode consults this same
    // key to decide whether an image encoding failure is logged or thrown.
    registry.put("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void registerValueWriters(Graph graph, WriteRegistry registry) {
    super.registerValueWriters(graph, registry);
    // The same nine value serializers are registered as readers in registerValueReaders, so a type
    // added here belongs there too.
    registry.addWriter(new BooleanSerializer());
    registry.addWriter(new DoubleSerializer());
    registry.addWriter(new Int32Serializer());
    registry.addWriter(new SByteSerializer());
    registry.addWriter(new StringSerializer());
    registry.addWriter(new Int64Serializer());
    registry.addWriter(new Int16Serializer());
    registry.addWriter(new SingleSerializer());
    registry.addWriter(new CharSerializer());
  }

  protected void registerValueReaders(Graph graph, ReadRegistry registry) {
    super.registerValueReaders(graph, registry);

    registry.addReader(new BooleanSerializer());
    registry.addReader(new DoubleSerializer());
    registry.addReader(new Int32Serializer());
    registry.addReader(new SByteSerializer());
    registry.addReader(new StringSerializer());
    registry.addReader(new Int64Serializer());
    registry.addReader(new Int16Serializer());
    registry.addReader(new SingleSerializer());
    registry.addReader(new CharSerializer());
  }

  protected void registerNodeListeners(Graph graph, ReadRegistry registry) {
    super.registerNodeListeners(graph, registry);
    // Each call attaches a new FolderNodeReader.
    registry.nodeListeners().addListener(new FolderNodeReader());
  }

  protected void registerOutputLookups(Graph graph, WriteRegistry registry) {
    super.registerOutputLookups(graph, registry);
    NodeHierarchy hierarchy = createWriteContext(graph, registry);
    // A graph that is not a ViewGraph, or has no data context, gets no write context entry.
    if(hierarchy != null) {
      registry.put(NodeHierarchy.class, hierarchy);
    }
    // The realizer lookup is registered for every graph, ViewGraph or not, always built with a
    // null argument.
    registry.put(RealizerLookup.class, new ViewRealizerLookup(null));
  }

  /**
   * Returns the local write context for the given graph.
   *
   * @param  graph the graph that is written.
   * @param  registry the write registry.
   * @return the local write context or <code>null</code>
   */
  protected NodeHierarchy createWriteContext(Graph graph,
                                         WriteRegistry registry) {
    // Example: a ViewGraph for which GroupingManager.forGraph yields a grouping gets a
    // ViewGraphHierarchy; a ViewGraph without one, or any other Graph, gets null.
    if (graph instanceof ViewGraph) {
      GroupingManager grouping = GroupingManager.forGraph(graph);
      if (grouping != null) {
        return new ViewGraphHierarchy(grouping, graph);
      }
    }

    return null;
  }

  protected void registerKeyReaders(Graph graph, ReadRegistry readRegistry) {
    super.registerKeyReaders(graph, readRegistry);
    // Graphics key readers are added only for ViewGraph graphs, the edge provider first, then the
    // node provider.
    if (graph instanceof ViewGraph) {
      readRegistry.
          addProvider(createEdgeReader());
      readRegistry.
          addProvider(createNodeReader());

    }
  }

  protected KeyReaderProvider createNodeReader() {
    // Overridable hook; the provider is constructed with this serializer.
    return new NodeGraphicsProvider(this);
  }

  protected KeyReaderProvider createEdgeReader() {
    return new EdgeGraphicsProvider(this);
  }

  protected void registerKeyWriters(Graph graph, WriteRegistry registry) {
    super.registerKeyWriters(graph, registry);
    // For ViewGraph graphs the group, node and edge registrations are added in that order; other
    // graphs get only the inherited key writers.
    if (graph instanceof ViewGraph) {
      registry.addRegistration(createGroupWriter());
      registry.addRegistration(createNodeWriter());
      registry.addRegistration(createEdgeWriter());
    }
  }

  protected SerializerRegistration createEdgeWriter() {
    return new EdgeGraphicsRegistration(this);
  }

  protected SerializerRegistration createNodeWriter() {
    return new NodeRegistrar(this);
  }

  protected SerializerRegistration createGroupWriter() {
    return new DetailsViewRegistration(this);
  }

  protected void registerInputLookups(Graph graph, ReadRegistry readRegistry) {
    super.registerInputLookups(graph, readRegistry);
    // Every read gets a DeferredDomValueHandler and a LenientPortConfigurator under their lookup
    // types, whatever the graph type.
    readRegistry.put(DomValueHandler.class,
        new DeferredDomValueHandler(null));
    readRegistry.put(PortConfigurator.class,
        new LenientPortConfigurator(this));
  }

  /**
   * Returns the local read context for the given graph.
   *
   * @param  readRegistry the read registry.
   * @param  graph the graph that is read.
   * @return the local read context
   */
  protected ElementFactory createElementFactory(ReadRegistry readRegistry, Graph graph) {
    // Mirrors createWriteContext: GroupedGraphFactory only when a ViewGraph graph has a data
    // context, ViewGraphFactory for other ViewGraph graphs.
    if (graph instanceof ViewGraph) {
      if (GroupingManager.forGraph(graph) != null) {
        return new GroupedGraphFactory();
      }
      return new ViewGraphFactory();
    } else {
      return super.createElementFactory(readRegistry, graph);
    }
  }

  protected  void registerWriteListeners(Graph graph, WriteRegistry registry) {
    super.registerWriteListeners(graph, registry);    
    // Each call adds a FolderTypeMarker tied to this serializer after the inherited write
    // listeners.
    registry.writeListeners().addListener(new FolderTypeMarker(this));
  }


  /**
   * Since addSerializer prepends, the list starts with GenericEdgeSerializer and ends with
   * ShapeNodeSerializer once this method returns.
   */
  protected void registerBaseSerializers() {
    addSerializer(new ShapeNodeSerializer());
    addSerializer(new GroupNodeSerializer());
    addSerializer(new GenericNodeSerializer());
    addSerializer(new PolyLineEdgeSerializer());
    addSerializer(new QuadCurveEdgeSerializer());
    addSerializer(new BezierEdgeSerializer());
    addSerializer(new GenericEdgeSerializer());
  }


  private void registerReaderDefaults() {
    // Calling super.addReader directly means an addReader override in a subclass of this class is
    // not used for these defaults.
    super.addReader(new NodeLabelSerializer());
    super.addReader(new EdgeLabelParser());
    super.addReader(new SmartEdgeLabelModelHandler());
    super.addReader(new ImageReader());
    super.addReader(new PortGraphicsParser());
    super.addReader(new PlacementDescriptorReader());
    super.addReader(new NodeRealizerReader(this));
    super.addReader(new EdgeRealizerReader(this));
    super.addReader(new FallbackRealizerReader(this));
  }

  private void registerWriterDefaults() {
    // As with the readers, super.addWriter bypasses subclass overrides; ImageSerializer
    // contributes its shared singleton instead of a new instance.
    super.addWriter(new NodeLabelWriter());
    super.addWriter(new EdgeLabelWriter());
    super.addWriter(new SmartLabelModelWriter());
    super.addWriter(ImageSerializer.getInstance());
    super.addWriter(new PreferredPlacementSerializer());
    super.addWriter(new NodeRealizerWriter(this));
    super.addWriter(new EdgeRealizerWriter(this));
    super.addWriter(new ExtensionWriter(this));
  }

  static List getSerializers(GraphMLSerializer graphMLSerializer) {
    // Returns the field itself, not a copy, so a caller's changes alter what this serializer
    // holds.
    return graphMLSerializer.serializers;
  }

  static List getEdgeSerializers(GraphMLSerializer graphMLSerializer) {
    return graphMLSerializer.edgeSerializers;
  }
}
