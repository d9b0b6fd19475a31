package graphml.realizer.io;

import java.util.LinkedList;
import java.util.List;

import app.graph.Graph;
import app.graph.edit.ViewGraph;
import app.graphml.io.FolderNodeReader;
import app.render.font.GroupingManager;
import graphml.realizer.output.SerializerRegistration;

/**
 * Configures GraphML reading and writing, and keeps two serializer lists, each ordered newest
 * first.
 */
public class GraphMLSerializer extends graphml.realizer.GraphMLHandler {

  private List serializers = new LinkedList();
  private List dataSerializers = new LinkedList();

  public GraphMLSerializer() {
    // A subclass override of registerBaseSerializers runs here, before that subclass's own field
    // initializers.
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
    serializers.add(0, s);
  }

  /**
   * Registers the given data serializer in front of all previously registered ones.
   */
  public void addSerializer(W s) {
    if (s == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    dataSerializers.add(0, s);
  }

  /**
   * Removes only the first equal entry. A serializer that was never added leaves the list
   * unchanged.
   */
  public void removeSerializer(NodeRealizerSerializer s) {
    serializers.remove(s);
  }

  public void removeSerializer(W s) {
    dataSerializers.remove(s);
  }

  protected void registerInputProperties(Graph graph, graphml.realizer.input.ReadRegistry registry) {
    super.registerInputProperties(graph, registry);
    registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    registry.put("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    registry.put("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  protected void registerOutputProperties(Graph graph, graphml.realizer.output.WriteRegistry registry) {
    super.registerOutputProperties(graph, registry);
    // ImageSerializer checks a property with this name when PNG encoding fails.
    registry.put("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void registerValueWriters(Graph graph, graphml.realizer.output.WriteRegistry registry) {
    super.registerValueWriters(graph, registry);
    registry.addWriter(new BooleanSerializer());
    registry.addWriter(new DoubleSerializer());
    registry.addWriter(new Int32Serializer());
    registry.addWriter(new SByteSerializer());
    registry.addWriter(new StringSerializer());
    registry.addWriter(new os());
    registry.addWriter(new oF());
    registry.addWriter(new or());
    registry.addWriter(new ou());
  }

  protected void registerValueReaders(Graph graph, graphml.realizer.input.ReadRegistry registry) {
    super.registerValueReaders(graph, registry);

    registry.addReader(new BooleanSerializer());
    registry.addReader(new DoubleSerializer());
    registry.addReader(new Int32Serializer());
    registry.addReader(new SByteSerializer());
    registry.addReader(new StringSerializer());
    registry.addReader(new os());
    registry.addReader(new oF());
    registry.addReader(new or());
    registry.addReader(new ou());
  }

  protected void registerNodeListeners(Graph graph, graphml.realizer.input.ReadRegistry registry) {
    super.registerNodeListeners(graph, registry);
    registry.nodeListeners().addListener(new FolderNodeReader());
  }

  protected void registerOutputLookups(Graph graph, graphml.realizer.output.WriteRegistry registry) {
    super.registerOutputLookups(graph, registry);
    graphml.realizer.output.NodeHierarchy ctx = createWriteContext(graph, registry);
    // A graph that is not a ViewGraph, or has no data context, gets no write context entry.
    if(ctx != null) {
      registry.put(graphml.realizer.output.NodeHierarchy.class, ctx);
    }
    registry.put(nA.class, new H(null));
  }

  /**
   * Returns the local write context for the given graph.
   *
   * @param  graph the graph that is written.
   * @param  registry the write registry.
   * @return the local write context or <code>null</code>
   */
  protected graphml.realizer.output.NodeHierarchy createWriteContext(Graph graph,
                                         graphml.realizer.output.WriteRegistry registry) {
    if (graph instanceof ViewGraph) {
      GroupingManager dataContext = GroupingManager.forGraph(graph);
      if (dataContext != null) {
        return new nU(dataContext, graph);
      }
    }

    return null;
  }

  protected void registerKeyReaders(Graph graph, graphml.realizer.input.ReadRegistry readRegistry) {
    super.registerKeyReaders(graph, readRegistry);
    if (graph instanceof ViewGraph) {
      readRegistry.
          addProvider(createEdgeReader());
      readRegistry.
          addProvider(createNodeReader());

    }
  }

  protected graphml.realizer.input.KeyReaderProvider createNodeReader() {
    return new nH(this);
  }

  protected graphml.realizer.input.KeyReaderProvider createEdgeReader() {
    return new j(this);
  }

  protected void registerKeyWriters(Graph graph, graphml.realizer.output.WriteRegistry registry) {
    super.registerKeyWriters(graph, registry);
    if (graph instanceof ViewGraph) {
      registry.addRegistration(createGroupWriter());
      registry.addRegistration(createNodeWriter());
      registry.addRegistration(createEdgeWriter());
    }
  }

  protected SerializerRegistration createEdgeWriter() {
    return new nv(this);
  }

  protected SerializerRegistration createNodeWriter() {
    return new NodeRegistrar(this);
  }

  protected SerializerRegistration createGroupWriter() {
    return new DetailsViewRegistration(this);
  }

  protected void registerInputLookups(Graph graph, graphml.realizer.input.ReadRegistry readRegistry) {
    super.registerInputLookups(graph, readRegistry);
    readRegistry.put(DomValueHandler.class,
        new oq(null));
    readRegistry.put(S.class,
        new nw(this));
  }

  /**
   * Returns the local read context for the given graph.
   *
   * @param  readRegistry the read registry.
   * @param  graph the graph that is read.
   * @return the local read context
   */
  protected graphml.realizer.input.ElementFactory createElementFactory(graphml.realizer.input.ReadRegistry readRegistry, Graph graph) {
    // Mirrors createWriteContext: nE only when a ViewGraph graph has a data context, Z for
    // other ViewGraph graphs.
    if (graph instanceof ViewGraph) {
      if (GroupingManager.forGraph(graph) != null) {
        return new nE();
      }
      return new Z();
    } else {
      return super.createElementFactory(readRegistry, graph);
    }
  }

  protected  void registerWriteListeners(Graph graph, graphml.realizer.output.WriteRegistry registry) {
    super.registerWriteListeners(graph, registry);    
    registry.writeListeners().addListener(new FolderTypeMarker(this));
  }


  /**
   * Since addSerializer prepends, the list starts with nF and ends with nf once this method
   * returns.
   */
  protected void registerBaseSerializers() {
    addSerializer(new nf());
    addSerializer(new nB());
    addSerializer(new nq());
    addSerializer(new nu_2());
    addSerializer(new nr());
    addSerializer(new ns());
    addSerializer(new nF());
  }


  private void registerReaderDefaults() {
    super.addReader(new NodeLabelSerializer());
    super.addReader(new EdgeLabelParser());
    super.addReader(new SmartEdgeLabelModelHandler());
    super.addReader(new op());
    super.addReader(new PortGraphicsParser());
    super.addReader(new U());
    super.addReader(new g(this));
    super.addReader(new s(this));
    super.addReader(new o9(this));
  }

  private void registerWriterDefaults() {
    super.addWriter(new E());
    super.addWriter(new n7());
    super.addWriter(new Y());
    super.addWriter(ImageSerializer.getInstance());
    super.addWriter(new PreferredPlacementSerializer());
    super.addWriter(new ol(this));
    super.addWriter(new nW(this));
    super.addWriter(new ExtensionWriter(this));
  }

  /**
   * Returns the field itself, not a copy, so changes made through the result change this
   * serializer.
   */
  static List getSerializers(GraphMLSerializer graphMLSerializer) {
    return graphMLSerializer.serializers;
  }

  static List getDataSerializers(GraphMLSerializer graphMLSerializer) {
    return graphMLSerializer.dataSerializers;
  }
}
