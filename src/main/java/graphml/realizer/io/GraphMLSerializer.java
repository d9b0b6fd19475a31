package graphml.realizer.io;

import java.util.LinkedList;
import java.util.List;

import app.graph.Graph;
import app.graph.edit.BoundedShape;
import app.graphml.io.FolderNodeReader;
import app.render.font.Store;
import graphml.realizer.output.SerializerRegistration;

/**
 * Configures GraphML reading and writing, and keeps two serializer lists, each ordered newest
 * first.
 */
public class GraphMLSerializer extends graphml.realizer.V {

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

  protected void V(Graph graph, graphml.realizer.input.a registry) {
    super.V(graph, registry);
    registry.n("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    registry.n("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    registry.n("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  protected void O(Graph graph, graphml.realizer.output.P registry) {
    super.O(graph, registry);
    // ImageSerializer checks a property with this name when PNG encoding fails.
    registry.n("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void r(Graph graph, graphml.realizer.output.P registry) {
    super.r(graph, registry);
    registry.n(new BooleanSerializer());
    registry.n(new DoubleSerializer());
    registry.n(new Int32Serializer());
    registry.n(new SByteSerializer());
    registry.n(new StringSerializer());
    registry.n(new os());
    registry.n(new oF());
    registry.n(new or());
    registry.n(new ou());
  }

  protected void I(Graph graph, graphml.realizer.input.a registry) {
    super.I(graph, registry);

    registry.o(new BooleanSerializer());
    registry.o(new DoubleSerializer());
    registry.o(new Int32Serializer());
    registry.o(new SByteSerializer());
    registry.o(new StringSerializer());
    registry.o(new os());
    registry.o(new oF());
    registry.o(new or());
    registry.o(new ou());
  }

  protected void n(Graph graph, graphml.realizer.input.a registry) {
    super.n(graph, registry);
    registry.n_6().o(new FolderNodeReader());
  }

  protected void o(Graph graph, graphml.realizer.output.P registry) {
    super.o(graph, registry);
    graphml.realizer.output.K ctx = createWriteContext(graph, registry);
    // A graph that is not a BoundedShape, or has no data context, gets no write context entry.
    if(ctx != null) {
      registry.n(graphml.realizer.output.K.class, ctx);
    }
    registry.n(nA.class, new H(null));
  }

  /**
   * Returns the local write context for the given graph.
   *
   * @param  graph the graph that is written.
   * @param  registry the write registry.
   * @return the local write context or <code>null</code>
   */
  protected graphml.realizer.output.K createWriteContext(Graph graph,
                                         graphml.realizer.output.P registry) {
    if (graph instanceof BoundedShape) {
      Store dataContext = Store.forGraph(graph);
      if (dataContext != null) {
        return new nU(dataContext, graph);
      }
    }

    return null;
  }

  protected void c(Graph graph, graphml.realizer.input.a readRegistry) {
    super.c(graph, readRegistry);
    if (graph instanceof BoundedShape) {
      readRegistry.
          o(createEdgeReader());
      readRegistry.
          o(createNodeReader());

    }
  }

  protected graphml.realizer.input.Y createNodeReader() {
    return new nH(this);
  }

  protected graphml.realizer.input.Y createEdgeReader() {
    return new j(this);
  }

  protected void n(Graph graph, graphml.realizer.output.P registry) {
    super.n(graph, registry);
    if (graph instanceof BoundedShape) {
      registry.n(createGroupWriter());
      registry.n(createNodeWriter());
      registry.n(createEdgeWriter());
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

  protected void r(Graph graph, graphml.realizer.input.a readRegistry) {
    super.r(graph, readRegistry);
    readRegistry.n(DomValueHandler.class,
        new oq(null));
    readRegistry.n(S.class,
        new nw(this));
  }

  /**
   * Returns the local read context for the given graph.
   *
   * @param  readRegistry the read registry.
   * @param  graph the graph that is read.
   * @return the local read context
   */
  protected graphml.realizer.input.E n(graphml.realizer.input.a readRegistry, Graph graph) {
    // Mirrors createWriteContext: nE only when a BoundedShape graph has a data context, Z for
    // other BoundedShape graphs.
    if (graph instanceof BoundedShape) {
      if (Store.forGraph(graph) != null) {
        return new nE();
      }
      return new Z();
    } else {
      return super.n(readRegistry, graph);
    }
  }

  protected  void I(Graph graph, graphml.realizer.output.P registry) {
    super.I(graph, registry);    
    registry.n_7().o(new FolderTypeMarker(this));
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
    super.n(new NodeLabelSerializer());
    super.n(new EdgeLabelParser());
    super.n(new SmartEdgeLabelModelHandler());
    super.n(new op());
    super.n(new PortGraphicsParser());
    super.n(new U());
    super.n(new g(this));
    super.n(new s(this));
    super.n(new o9(this));
  }

  private void registerWriterDefaults() {
    super.o(new E());
    super.o(new n7());
    super.o(new Y());
    super.o(ImageSerializer.getInstance());
    super.o(new PreferredPlacementSerializer());
    super.o(new ol(this));
    super.o(new nW(this));
    super.o(new ExtensionWriter(this));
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
