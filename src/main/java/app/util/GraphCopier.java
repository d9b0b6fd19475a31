package app.util;

import app.graph.Graph;
import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.HashMap;
import java.util.Map;

/**
 * A (deep) graph copying utility.
 */
public class GraphCopier {
	/**
	 * Never null, because both constructors and setCopyFactory always assign a non-null factory.
	 */
	private CopyFactory copyFactory;
	
	/**
	 * These three flags choose which copiers wrapFactory layers over copyFactory; all start false.
	 */
	private boolean copyNodeData;
	private boolean copyEdgeData;
	private boolean copyDataProviders;
		
	public GraphCopier() {
		copyFactory = new DefaultCopyFactory();
	}

	public boolean getCopyNodeData() {
		return copyNodeData;
	}

	public void setCopyNodeData(boolean copyNodeData) {
		this.copyNodeData = copyNodeData;
	}

	public boolean getCopyEdgeData() {
		return copyEdgeData;
	}
	
	public void setCopyEdgeData(boolean copyEdgeData) {
		this.copyEdgeData = copyEdgeData;
	}

	public boolean getCopyDataProviders() {
		return copyDataProviders;
	}

	public void setCopyDataProviders(boolean copyDataProviders) {
		this.copyDataProviders = copyDataProviders;
	}

	/**
	 * Rejects null so that getCopyFactory can promise a non-null result.
	 */
	public GraphCopier(CopyFactory copyFactory) {
		if(copyFactory == null) throw new NullPointerException("copyFactory");
		this.copyFactory = copyFactory;
	}
	
	/**
	 * Copies a complete graph without any selection.
	 * @param source the source graph
	 * @param target the target graph
	 * @return the copied nodes in the target graph
	 */
	public NodeList copy(Graph source, Graph target) {
		// The full node cursor is the selection, so every node is copied, and so is every edge
		// between copied nodes.
		return copy(source, getNodeCursor(source), target);
	}
	
	/**
	 * Creates a new graph that is a copy of the argument.
	 * @param source the source graph
	 * @return the target graph
	 */
	public Graph copy(Graph source) {
		return copy(source, getNodeCursor(source));
	}
	
	/**
	 * Copies the selection of the source graph to a new graph.
	 * @param source the source graph
	 * @param selection the selection of nodes in the source graph
	 * @return the new graph containing the copy of the nodes and
	 * 	all edge where source and target are in the selection
	 */
	public Graph copy(Graph source, 
							NodeCursor selection) {
		// Wrapping happens before createGraph, so the same wrapped factory creates the target
		// graph and copies into it.
		CopyFactory factory = wrapFactory(copyFactory, source);
		Graph target = createGraph(factory, source);
		copy(factory, source, selection, null, target);
		return target;
	}
	
	/**
	 * Gets the factory used to generate new nodes and edges.
	 * @return the factory, never <code>null</code>.
	 */
	public CopyFactory getCopyFactory() {
		return copyFactory;
	} 
	
	/**
	 * Sets the factory used to generate new items.
	 * @param copyFactory the new copy factory
	 */
	public void setCopyFactory(CopyFactory copyFactory) {
		if(copyFactory == null) {
			throw new NullPointerException();
		}
		this.copyFactory = copyFactory;
	}
	
	/**
	 * Gets the edge cursor belonging to a graph.
	 * @return the cursor or null.
	 */
	protected EdgeCursor getEdgeCursor(Graph graph) {
		return graph.edgeCursor();
	}
	
	/**
	 * Gets the node cursor belonging to a graph.
	 * @return the cursor or null.
	 */
	protected NodeCursor getNodeCursor(Graph graph) {
		return graph.nodeCursor();
	}
	
	/**
	 * Creates a new node map.
	 * @return a map, never <code>null</code>.
	 */
	protected Map createNodeMap() {
		return new HashMap();
	}
	
	/**
	 * Creates a new edge map.
	 * @return a map, never <code>null</code>
	 */
	protected Map createEdgeMap() {
		return new HashMap();
	}
	
	/**
	 * Creates a new node using the given factory.
	 * @param copyFactory the factory to use
	 * @param graph the target graph
	 * @return a new node, never <code>null</code>.
	 */
	protected Node copyNode(
							CopyFactory copyFactory, 
							Graph graph, 
							Node node) {
		return copyFactory.copyNode(graph, node);
	}
	
	/**
	 * Creates a new edge using the given factory.
	 * @param copyFactory the factory to use
	 * @param graph the target graph
	 * @return a new edge, never <code>null</code>.
	 */
	protected Edge copyEdge(
							CopyFactory copyFactory,
							Graph graph,
							Node source, Node target,
							Edge oldEdge) {
		return copyFactory.copyEdge(graph, source, target, oldEdge);
	}
	
	/**
	 * Creates a new instance of a target graph.
	 */
	protected Graph createGraph(CopyFactory copyFactory, Graph source) {
		// The default ignores source; overrides may use it to shape the new graph.
		return copyFactory.createGraph();
	}

	/**
	 * Each enabled option wraps the previous factory, so the last wrapper added is outermost: data
	 * provider copiers, then the edge copier, then the node map copier.
	 */
	private CopyFactory wrapFactory(CopyFactory cf, Graph source) {
		if(copyNodeData) {
			cf = new NodeMapCopier(cf);
		}
		if(copyEdgeData) {
			cf = new EdgeMapCopier(cf);
		}
		if(copyDataProviders) {
			// One copier is added per data provider key present when copying starts; keys added
			// later are not covered.
			Object[] keys = source.getDataProviderKeys();
			for(int i = 0; i < keys.length; i++) {
				Object key = keys[i];
				cf = new DataProviderCopier(cf, key);
			}
		}
		return cf;
	}
	
	/**
	 * Called before copying starts.
	 * This method notifies the copy factory that copying
	 * begins. Might be used for initialization tasks.
	 */
	protected void beginCopy(CopyFactory copyFactory, 
								Graph source, 
								Graph target) {
		copyFactory.beginCopy(source, target);
	}
	
	/**
	 * Called after copying of a graph has been finished.
	 */
	protected void endCopy(CopyFactory copyFactory, 
								Graph source, 
								Graph target,
								Map nodeMap,
								Map edgeMap) {
		// Gets both maps so the factory can relate originals to copies once all items exist.
		copyFactory.endCopy(source, target, nodeMap, edgeMap);
	}
	
	/**
	 * Copies the selected nodes of the source graph and all edges
	 * between them into the target graph.
	 * @param source the source graph
	 * @param selection a selection that indicates what node to copy
	 * @param target the target graph
	 * @return the copied nodes in the target graph
	 */
	public NodeList copy(
							Graph source,
							NodeCursor selection,
							Graph target) {
		// Every public copy call wraps the current factory again, so flag changes apply from the
		// next call.
		CopyFactory copyFactory = wrapFactory(this.copyFactory, source);
		return copy(copyFactory, source, selection, null, target);
	}

	/**
	 * Copies the selected nodes of the source graph and the given
	 * edges between them into the target graph.
	 * @param source the source graph
	 * @param selection a selection that indicates what node to copy
	 * @param edges if not null, this is used to iterate over the edges
	 * 		to copy
	 * @param target the target graph
	 * @return the copied nodes in the target graph
	 */
	public NodeList copy(
						Graph source, 
						NodeCursor selection, 
						EdgeCursor edges,
						Graph target) {
		CopyFactory copyFactory = wrapFactory(this.copyFactory, source);
		return copy(copyFactory, source, selection, edges, target);
	}
	
	private NodeList copy(
							CopyFactory copyFactory,
							Graph source, 
							NodeCursor nodeSelection, 
							EdgeCursor edgeCursor,
							Graph target) {
		// tell the factory that we are beginning to copy
		beginCopy(copyFactory, source, target);
		
		NodeList newSelection = new NodeList();
		Map nodeMap = createNodeMap();
		Map edgeMap = createEdgeMap();
		
		// The snapshot holds only the original nodes, so copies added during the loop are not
		// copied again.
		if(source == target) {
			// cannot iterate the graph directly while adding
			// copies to the same graph
			nodeSelection = new NodeList(nodeSelection).cursor();
		}
		
		// copy nodes and remember where they were copied to.
		while(nodeSelection.isValid()) {
			Node node = nodeSelection.currentNode();
			
			Node copy = copyNode(copyFactory, target, node);
			
			// Edges are copied later only when both of their endpoints appear in this map.
			nodeMap.put(node, copy);
			
			newSelection.add(copy);
			
			nodeSelection.advance();
		}
		
		// iterate over edges and copy data
		EdgeCursor edges = edgeCursor != null ? edgeCursor : getEdgeCursor(source);
		
		// Same snapshot for edges, so edges created in the target during the loop are not visited.
		if(source == target) {
			edges = new EdgeList(edges).cursor();
		}

		while(edges.isValid()) {
			Edge edge = edges.currentEdge();
			Node edgeSource = edge.getSource();
			Node edgeTarget = edge.getTarget();
			
			// null here means that endpoint was not in the node selection.
			Node sourceCopy = (Node) nodeMap.get(edgeSource);
			Node targetCopy = (Node) nodeMap.get(edgeTarget);
			
			if(sourceCopy != null && targetCopy != null) {
				Edge copy = copyEdge(copyFactory, target, sourceCopy, targetCopy, edge);

				// Guards against a createEdgeMap override that returns null.
				if(edgeMap != null) {
					edgeMap.put(edge, copy);
				}
			}
			// edges whose endpoints were not both copied are skipped
			
			edges.advance();
		}
		
		// tell the copy factory that the job is done.
		endCopy(copyFactory, source, target, nodeMap, edgeMap);
		
		// Copies are listed in the order the selection cursor visited the originals.
		return newSelection;
	}

}
