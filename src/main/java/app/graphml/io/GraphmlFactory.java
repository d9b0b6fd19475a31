package app.graphml.io;

import app.graph.Graph;
import graphml.realizer.input.E;
import graphml.realizer.input.Y;
import graphml.realizer.input.v;
import graphml.realizer.output.K;
import graphml.realizer.output.M;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.SerializerRegistration;
import app.layout.LayoutGraph;

/**
 * Registers the DefaultNode and DefaultEdge handlers when constructed. For each graph it adds
 * folder-type, grouping, key and graphics hooks.
 */
public class GraphmlFactory extends graphml.realizer.V {
    public GraphmlFactory() {
        super();
        // Reading and writing each get their own handler instances.
        registerDefaultWriters();
        registerDefaultReaders();
    }

    protected void n(Graph graph, graphml.realizer.input.a registry) {
        super.n(graph, registry);
        v nodeHandler = createNodeProcessor(graph, registry);
        // A subclass can return null from createNodeProcessor to skip reading yfiles.foldertype.
        if (nodeHandler != null) {
            registry.n_6().o(nodeHandler);
        }
    }

    protected v createNodeProcessor(Graph graph, graphml.realizer.input.a registry) {
        return new FolderNodeReader(null);
    }

    protected E n(graphml.realizer.input.a registry, Graph graph) {
        E delegate = super.n(registry, graph);
        // The decorator is installed only when the graph has all three group providers. Otherwise
        // the base E is used unchanged.
        if (NodeGroupDecorator.hasGroupProperties(graph)) {
            delegate = new NodeGroupDecorator(delegate);
        }
        return delegate;
    }

    protected void c(Graph graph, graphml.realizer.input.a registry) {
        super.c(graph, registry);
        // The graphics readers and serializers are added only for LayoutGraphs. Other graphs get only
        // the base setup.
        if (graph instanceof LayoutGraph) {
            registry.o(createNodeGraphicsRegistrar());
            registry.o(createEdgeGraphicsRegistrar());
        }
    }

    protected Y createEdgeGraphicsRegistrar() {
        return new EdgeGraphicsRegistrar(this);
    }

    protected Y createNodeGraphicsRegistrar() {
        return new NodeGraphicsRegistrar(this);
    }

    private void registerDefaultReaders() {
        super.n((ElementHandler) new DefaultNodeHandler(null));
        super.n((ElementHandler) new DefaultEdgeHandler(null));
    }

    protected void I(Graph graph, graphml.realizer.output.P registry) {
        super.I(graph, registry);
        M nodeHandler = createFolderWriter(graph, registry);
        // Returning null from createFolderWriter skips writing yfiles.foldertype.
        if (nodeHandler != null) {
            registry.n_7().o(nodeHandler);
        }
    }

    protected M createFolderWriter(Graph graph, graphml.realizer.output.P registry) {
        return new GroupNodeWriter(null);
    }

    protected void o(Graph graph, graphml.realizer.output.P registry) {
        super.o(graph, registry);
        K keyFactory = createKeyFactory(graph, registry);
        if (keyFactory != null) {
            // Registered under graphml.realizer.output.K, the same key GroupNodeWriter looks up.
            registry.n(K.class, keyFactory);
        }
    }

    protected K createKeyFactory(Graph graph, graphml.realizer.output.P registry) {
        // Returns null when GroupHierarchy.hasGroupingMaps rejects the graph. No K is then registered, and GroupNodeWriter
        // writes nothing.
        return GraphAdapter.create(graph);
    }

    protected void n(Graph graph, graphml.realizer.output.P registry) {
        super.n(graph, registry);
        if (graph instanceof LayoutGraph) {
            registry.n(createEdgeWriterRegistrar());
            registry.n(createNodeWriterRegistrar());
        }
    }

    protected SerializerRegistration createEdgeWriterRegistrar() {
        return new EdgeRegistrar(this);
    }

    protected SerializerRegistration createNodeWriterRegistrar() {
        return new ContextRegistrar(this);
    }

    private void registerDefaultWriters() {
        super.o((DataWriter) new DefaultNodeHandler(null));
        super.o((DataWriter) new DefaultEdgeHandler(null));
    }

    public static int breakFlag;
}
