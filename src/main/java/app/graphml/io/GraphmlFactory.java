/*
 * Sets up GraphML handling for this application's graphs. The constructor adds DefaultNode and
 * DefaultEdge handlers as both writers and readers. The overridden register hooks then add folder
 * and group handling for each graph, plus graphics readers and serializers for LayoutGraphs. On
 * input, FolderNodeReader records group and folder flags as creation properties, which
 * NodeGroupDecorator stores in the graph's grouping providers. On output, GroupNodeWriter asks the
 * registered NodeHierarchy which nodes nest. The protected create methods are override points:
 * when createNodeProcessor, createFolderWriter or createKeyFactory returns null, that registration
 * is skipped.
 */
package app.graphml.io;

import graphml.realizer.GraphMLHandler;
import graphml.realizer.input.ReadRegistry;
import graphml.realizer.output.WriteRegistry;
import app.graph.Graph;
import graphml.realizer.input.ElementFactory;
import graphml.realizer.input.KeyReaderProvider;
import graphml.realizer.input.NodeParseListener;
import graphml.realizer.output.NodeHierarchy;
import graphml.realizer.output.WriteListener;
import graphml.realizer.output.SerializerRegistration;
import app.layout.LayoutGraph;

public class GraphmlFactory extends GraphMLHandler {
    public GraphmlFactory() {
        // Writers are added before readers. Each list gets its own new handler instances, and the
        // null argument only selects the package-private constructor.
        super();
        registerDefaultWriters();
        registerDefaultReaders();
    }

    protected void registerNodeListeners(Graph graph, ReadRegistry registry) {
        // Base listeners are registered first, then the listener from createNodeProcessor, unless
        // that returns null.
        super.registerNodeListeners(graph, registry);
        NodeParseListener nodeHandler = createNodeProcessor(graph, registry);
        if (nodeHandler != null) {
            registry.nodeListeners().addListener(nodeHandler);
        }
    }

    protected NodeParseListener createNodeProcessor(Graph graph, ReadRegistry registry) {
        // Returns a new FolderNodeReader on each call, so each registry gets its own listener.
        return new FolderNodeReader(null);
    }

    protected ElementFactory createElementFactory(ReadRegistry registry, Graph graph) {
        ElementFactory delegate = super.createElementFactory(registry, graph);
        // The decorator is installed only when the graph has all three group providers. Otherwise
        // the base ElementFactory is used unchanged.
        if (NodeGroupDecorator.hasGroupProperties(graph)) {
            delegate = new NodeGroupDecorator(delegate);
        }
        return delegate;
    }

    protected void registerKeyReaders(Graph graph, ReadRegistry registry) {
        super.registerKeyReaders(graph, registry);
        // The graphics readers and serializers are added only for LayoutGraphs. Other graphs get only
        // the base setup.
        if (graph instanceof LayoutGraph) {
            registry.addProvider(createNodeGraphicsRegistrar());
            registry.addProvider(createEdgeGraphicsRegistrar());
        }
    }

    protected KeyReaderProvider createEdgeGraphicsRegistrar() {
        // Each call returns a new registrar that holds this factory. registerKeyReaders uses these
        // only for LayoutGraphs.
        return new EdgeGraphicsRegistrar(this);
    }

    protected KeyReaderProvider createNodeGraphicsRegistrar() {
        return new NodeGraphicsRegistrar(this);
    }

    private void registerDefaultReaders() {
        super.addReader(new DefaultNodeHandler(null));
        super.addReader(new DefaultEdgeHandler(null));
    }

    protected void registerWriteListeners(Graph graph, WriteRegistry registry) {
        // Follows the same pattern as registerNodeListeners: base listeners first, then the
        // GroupNodeWriter unless createFolderWriter returns null.
        super.registerWriteListeners(graph, registry);
        WriteListener nodeHandler = createFolderWriter(graph, registry);
        if (nodeHandler != null) {
            registry.writeListeners().addListener(nodeHandler);
        }
    }

    protected WriteListener createFolderWriter(Graph graph, WriteRegistry registry) {
        return new GroupNodeWriter(null);
    }

    protected void registerOutputLookups(Graph graph, WriteRegistry registry) {
        super.registerOutputLookups(graph, registry);
        NodeHierarchy keyFactory = createKeyFactory(graph, registry);
        if (keyFactory != null) {
            // Registered under NodeHierarchy.class, the same key GroupNodeWriter looks up.
            registry.put(NodeHierarchy.class, keyFactory);
        }
    }

    protected NodeHierarchy createKeyFactory(Graph graph, WriteRegistry registry) {
        // Returns null when GroupHierarchy.hasGroupingMaps rejects the graph. No NodeHierarchy is then
        // registered, and GroupNodeWriter writes nothing.
        return GraphAdapter.create(graph);
    }

    protected void registerKeyWriters(Graph graph, WriteRegistry registry) {
        super.registerKeyWriters(graph, registry);
        // This check matters because EdgeSerializer.getValue casts the graph to LayoutGraph
        // without testing it.
        if (graph instanceof LayoutGraph) {
            registry.addRegistration(createEdgeWriterRegistrar());
            registry.addRegistration(createNodeWriterRegistrar());
        }
    }

    protected SerializerRegistration createEdgeWriterRegistrar() {
        return new EdgeRegistrar(this);
    }

    protected SerializerRegistration createNodeWriterRegistrar() {
        return new ContextRegistrar(this);
    }

    private void registerDefaultWriters() {
        super.addWriter(new DefaultNodeHandler(null));
        super.addWriter(new DefaultEdgeHandler(null));
    }

    public static int breakFlag;
}
