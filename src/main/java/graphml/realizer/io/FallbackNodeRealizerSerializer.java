package graphml.realizer.io;

import app.graph.Graph;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeRealizer;
import app.util.Log;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Node;

/**
 * Serializer used for node realizers and elements that have no dedicated serializer.
 */
public final class FallbackNodeRealizerSerializer extends RealizerSerializerBase {

    /**
     * Single shared instance. The private constructor prevents others from being created.
     */
    private static final FallbackNodeRealizerSerializer INSTANCE = new FallbackNodeRealizerSerializer();
    
    private FallbackNodeRealizerSerializer() {
    }
    
    /** 
     * Returns the name of this serializer.
     */
    public String getName() {
        return "FallbackNodeRealizer";
    }
    
    /** 
     * Returns the namespace of this serializer.
     */
    public String getNamespace() {
        return "http://www.yworks.com/xml/graphml";
    }
    
    /**
     * Returns null because this serializer is not tied to any realizer class.
     */
    public Class getRealizerType() {
        return null;
    }
    
    /**
     * Returns a shared singleton instance of this serializer.
     */
    public static FallbackNodeRealizerSerializer getInstance() {
        return INSTANCE;
    }

    public void deserializeUnknown(NodeRealizer r, Node node, ReadContext context) throws ReadException {
        // Logs the element's namespace and local name before the base class handles it.
        Log.log("Using FallbackNodeRealizerSerializer for unknown element " + node.getNamespaceURI() + ":" + node.getLocalName());
        super.deserializeUnknown(r, node, context);
    }
    
    public void serializeUnknown(NodeRealizer r, XmlWriter writer, WriteContext ctx) throws WriteException {
        // The base output is written first, and the marker comment follows it.
        super.serializeUnknown(r, writer, ctx);
        writer.writeComment("FallbackNodeRealizerSerializer for unknown NodeRealizer " + r.getClass());
        Log.log("Using FallbackNodeRealizerSerializer for unknown NodeRealizer " + r.getClass());
    }
    
    public boolean ignoresUnknownRealizers(NodeRealizer r, WriteContext ctx) {
        return LabelXml.getBoolean(ctx, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
    }
    
    /**
     * In a ViewGraph graph the result is createCopy() of the graph's default node realizer, and
     * the element content is not read. Other graphs defer to the base class.
     */
    public NodeRealizer readRealizer(Node n, ReadContext context) throws ReadException {
        Graph graph = context.getGraph();
        if (graph instanceof ViewGraph) {
            return ((ViewGraph)graph).getDefaultNodeRealizer().createCopy();
        }
        return super.readRealizer(n, context);
    }
}
