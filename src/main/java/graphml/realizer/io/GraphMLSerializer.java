package graphml.realizer.io;

import java.util.LinkedList;
import java.util.List;

import app.graph.edit.I9;
import app.graph.edit.VT;
import app.graph.edit.cW;
import app.graph.edit.pa;

/**
 * Configures GraphML reading and writing, and keeps two serializer lists, each ordered newest
 * first.
 */
public class GraphMLSerializer extends o.V.n.V {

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
  public void addSerializer(A s) {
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
  public void removeSerializer(A s) {
    serializers.remove(s);
  }

  public void removeSerializer(W s) {
    dataSerializers.remove(s);
  }

  protected void V(o.n.y graph, o.V.n.n.a registry) {
    super.V(graph, registry);
    registry.n("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    registry.n("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
    registry.n("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }

  protected void O(o.n.y graph, o.V.n.o.P registry) {
    super.O(graph, registry);
    // ImageSerializer checks a property with this name when PNG encoding fails.
    registry.n("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }

  protected void r(o.n.y graph, o.V.n.o.P registry) {
    super.r(graph, registry);
    registry.n(new d());
    registry.n(new nI());
    registry.n(new nc());
    registry.n(new on());
    registry.n(new of());
    registry.n(new os());
    registry.n(new oF());
    registry.n(new or());
    registry.n(new ou());
    registry.n(new oB());
    registry.n(new oO());
  }

  protected void I(o.n.y graph, o.V.n.n.a registry) {
    super.I(graph, registry);

    registry.o(new d());
    registry.o(new nI());
    registry.o(new nc());
    registry.o(new on());
    registry.o(new of());
    registry.o(new os());
    registry.o(new oF());
    registry.o(new or());
    registry.o(new ou());
    registry.o(new oB());
    registry.o(new oO());
  }

  protected void n(o.n.y graph, o.V.n.n.a registry) {
    super.n(graph, registry);
    registry.n_6().o(new n6(this));
  }

  protected void o(o.n.y graph, o.V.n.o.P registry) {
    super.o(graph, registry);
    o.V.n.o.K ctx = createWriteContext(graph, registry);
    // A graph that is not a pa, or has no data context, gets no write context entry.
    if(ctx != null) {
      registry.n(o.V.n.o.K.class, ctx);
    }
    registry.n(nA.class, new H(null));
    registry.n(o.V.n.nB.class, new oT(null));
  }

  /**
   * Returns the local write context for the given graph.
   *
   * @param  graph the graph that is written.
   * @param  registry the write registry.
   * @return the local write context or <code>null</code>
   */
  protected o.V.n.o.K createWriteContext(o.n.y graph,
                                         o.V.n.o.P registry) {
    if (graph instanceof pa) {
      app.render.font.W dataContext = app.render.font.W.n(graph);
      if (dataContext != null) {
        return new nU(dataContext, graph);
      }
    }

    return null;
  }

  protected void c(o.n.y graph, o.V.n.n.a readRegistry) {
    super.c(graph, readRegistry);
    if (graph instanceof pa) {
      readRegistry.
          o(createEdgeReader());
      readRegistry.
          o(createGroupReader());
      readRegistry.
          o(createPortReader());
      readRegistry.
          o(createNodeReader());

    }
    // The fallback reader is registered for every graph type, after any graph-specific readers.
    readRegistry.o(createFallbackReader());
  }

  protected o.V.n.n.Y createNodeReader() {
    return new nH(this);
  }

  protected o.V.n.n.Y createEdgeReader() {
    return new j(this);
  }

  protected o.V.n.n.Y createGroupReader() {
    return new nD(this);
  }

  protected o.V.n.n.Y createPortReader() {
    return new nj(this);
  }
  
  protected o.V.n.n.Y createFallbackReader() {
    return new e(this);
  }

  protected void n(o.n.y graph, o.V.n.o.P registry) {
    super.n(graph, registry);
    if (graph instanceof pa) {
      registry.n(createGroupWriter());
      registry.n(createNodeWriter());
      registry.n(createEdgeWriter());
    }
    // The port writer is registered for every graph. The group, node and edge writers are
    // registered only for pa graphs.
    registry.n(createPortWriter());
  }

  protected o.V.n.o.r createPortWriter() {
    return new o_2(this);
  }

  protected o.V.n.o.r createEdgeWriter() {
    return new nv(this);
  }

  protected o.V.n.o.r createNodeWriter() {
    return new K(this);
  }

  protected o.V.n.o.r createGroupWriter() {
    return new oE(this);
  }

  protected void r(o.n.y graph, o.V.n.n.a readRegistry) {
    super.r(graph, readRegistry);
    readRegistry.n(DomValueHandler.class,
        new oq(null));
    readRegistry.n(o_.class,
        new n9(this));
    readRegistry.n(k.class,
        new n5(this));
    readRegistry.n(S.class,
        new nw(this));
    readRegistry.n(nC.class,
        new ov(this));
    readRegistry.n(V.class,
        new c(this));
    readRegistry.n(o.V.n.nB.class,
        new oT(null));
  }

  /**
   * Returns the local read context for the given graph.
   *
   * @param  readRegistry the read registry.
   * @param  graph the graph that is read.
   * @return the local read context
   */
  protected o.V.n.n.E n(o.V.n.n.a readRegistry, o.n.y graph) {
    // Mirrors createWriteContext: nE only when a pa graph has a data context, Z for other pa
    // graphs.
    if (graph instanceof pa) {
      if (app.render.font.W.n(graph) != null) {
        return new nE();
      }
      return new Z();
    } else {
      return super.n(readRegistry, graph);
    }
  }

  protected  void I(o.n.y graph, o.V.n.o.P registry) {
    super.I(graph, registry);    
    registry.n_7().o(new nd(this));
    registry.n(o.V.n.o.v.class, new N());
  }


  /**
   * Since addSerializer prepends, the list starts with n4 and ends with nf once this method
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
    addSerializer(new nM());
    addSerializer(new n2());
    addSerializer(new ni());
    addSerializer(new nS());
    addSerializer(new nQ());
    addSerializer(new n1());
    addSerializer(new n4());
  }


  private void registerReaderDefaults() {
    // The casts pick the reader overload. The same classes are passed as writers in
    // registerWriterDefaults.
    super.n((o.V.n.n.j) new cW());
    super.n(new ne());
    super.n(new nY());
    super.n(new nx());
    super.n(new op());
    super.n(new D());
    super.n(new n_2());
    super.n(new U());
    super.n(new o.c.n.nO());
    super.n((o.V.n.n.j) new I9());
    super.n((o.V.n.n.j) new VT());
    super.n(new g(this));
    super.n(new s(this));
    super.n(new o9(this));
    super.n(new na(this));
  }

  private void registerWriterDefaults() {
    super.o((o.V.n.o.R) new cW());
    super.o(new E());
    super.o(new n7());
    super.o(new Y());
    super.o(new nV());
    super.o(new nP());
    super.o(new nT());
    super.o(new PreferredPlacementSerializer());
    super.o(new o.c.n.nb());
    super.o((o.V.n.o.R) new I9());
    super.o((o.V.n.o.R) new VT());
    super.o(new ol(this));
    super.o(new nW(this));
    super.o(new nN(this));
    super.o(new nk(this));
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
