package app.graph.edit;

import app.graph.Cursor;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.geom.Point;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The view graph: a graph whose nodes and edges have realizers, selection and views. */
public class ViewGraph extends Graph {
  private final Map nodeViews = new HashMap();
  private final Map edgeViews = new HashMap();
  private final List views = new ArrayList();
  private NodeRealizer defaultNodeRealizer = new NodeRealizer();
  private EdgeRealizer defaultEdgeRealizer = new PolylineConnector();
  private NodeItem activeItem;

  public NodeRealizer getDefaultNodeRealizer() {
    return defaultNodeRealizer;
  }

  public void setDefaultNodeRealizer(NodeRealizer r) {
    defaultNodeRealizer = r;
  }

  public Node createNode(NodeRealizer realizer) {
    Node n = createNode();
    setRealizer(n, realizer);
    return n;
  }

  public Edge createEdge(Node source, Node target, EdgeRealizer realizer) {
    Edge e = createEdge(source, target);
    setRealizer(e, realizer);
    return e;
  }

  public void setRealizer(Node node, NodeRealizer realizer) {
    realizer.graph = this;
    realizer.node = node;
    nodeViews.put(node, realizer);
    nodeMoved(node);
  }

  public void setRealizer(Edge edge, EdgeRealizer realizer) {
    realizer.graph = this;
    realizer.edge = edge;
    edgeViews.put(edge, realizer);
    realizer.markDirty();
  }

  /** The realizer of node; a copy of the default node realizer is made on first use. */
  public NodeRealizer getNodeView(Node node) {
    NodeRealizer r = (NodeRealizer) nodeViews.get(node);
    if (r == null) setRealizer(node, r = defaultNodeRealizer.createCopy());
    return r;
  }

  public NodeRealizer getNodeBounds(Node node) {
    return getNodeView(node);
  }

  public NodeRealizer getLabel(Node node) {
    return getNodeView(node);
  }

  public NodeRealizer getLabelBounds(Node node) {
    return getNodeView(node);
  }

  /** The realizer of edge; a copy of the default edge realizer is made on first use. */
  public EdgeRealizer getEdgeView(Edge edge) {
    EdgeRealizer r = (EdgeRealizer) edgeViews.get(edge);
    if (r == null) setRealizer(edge, r = defaultEdgeRealizer.createCopy(defaultEdgeRealizer));
    return r;
  }

  public EdgeRealizer getEdgePath(Edge edge) {
    return getEdgeView(edge);
  }

  public EdgeRealizer getPath(Edge edge) {
    return getEdgeView(edge);
  }

  /** Marks the edges at node dirty, as their ends moved. */
  void nodeMoved(Node node) {
    for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
      EdgeRealizer r = (EdgeRealizer) edgeViews.get(ec.edge());
      if (r != null) r.markDirty();
    }
  }

  /** The upper-left corner of node. */
  public app.geom.Position getLayout(Node node) {
    NodeRealizer r = getNodeView(node);
    return new app.geom.Position(r.getX(), r.getY());
  }

  public Point getSourcePoint(Edge e) {
    return getEdgeView(e).getSourcePoint();
  }

  public Point getTargetPoint(Edge e) {
    return getEdgeView(e).getTargetPoint();
  }

  public void setSourcePoint(Edge e, Point p) {
    getEdgeView(e).setSourcePoint(p);
  }

  public void setTargetPoint(Edge e, Point p) {
    getEdgeView(e).setTargetPoint(p);
  }

  // ---- labels

  public String getLabelText(Node node) {
    NodeRealizer r = getNodeView(node);
    return r.getLabelCount() == 0 ? "" : r.getLabel(0).getText();
  }

  public void setLabelText(Node node, String text) {
    NodeRealizer r = getNodeView(node);
    if (r.getLabelCount() == 0) r.addLabel(r.createLabel());
    r.getLabel(0).setText(text);
  }

  // ---- selection

  public boolean isSelected(Node node) {
    return getNodeView(node).isSelected();
  }

  public boolean isSelected(Edge edge) {
    return getEdgeView(edge).isSelected();
  }

  public void setSelected(Node node, boolean selected) {
    getNodeView(node).setSelected(selected);
  }

  public void setSelected(Edge edge, boolean selected) {
    getEdgeView(edge).setSelected(selected);
  }

  /** Selects a node, an edge or a bend. */
  public void setSelected(Object item, boolean selected) {
    if (item instanceof Node) setSelected((Node) item, selected);
    else if (item instanceof Edge) setSelected((Edge) item, selected);
    else if (item instanceof Bend) ((Bend) item).setSelected(selected);
  }

  public boolean isSelectable(Node node) {
    return getNodeView(node).isVisible();
  }

  public NodeCursor selectedNodes() {
    NodeList list = new NodeList();
    for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
      if (isSelected(nc.node())) list.add(nc.node());
    }
    return list.nodes();
  }

  public NodeCursor getNodeCursor() {
    return selectedNodes();
  }

  public NodeCursor getSelectionSnapshot() {
    return selectedNodes();
  }

  public BendCursor selectedBends() {
    List bends = new ArrayList();
    for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
      for (BendCursor bc = getEdgeView(ec.edge()).bends(); bc.ok(); bc.next()) {
        if (bc.bend().isSelected()) bends.add(bc.bend());
      }
    }
    return new BendCursor(bends);
  }

  /** The selected nodes and edges. */
  public Cursor selectedElements() {
    NodeList nodes = new NodeList(selectedNodes());
    List items = nodes;
    for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
      if (isSelected(ec.edge())) items.add(ec.edge());
    }
    return nodes.cursor();
  }

  public BendCursor getHitList() {
    return selectedBends();
  }

  /** Unselects the nodes of nc, or all nodes, edges and bends when nc is null. */
  public void unselectAll(NodeCursor nc) {
    if (nc != null) {
      for (; nc.ok(); nc.next()) setSelected(nc.node(), false);
      return;
    }
    for (NodeCursor c = nodes(); c.ok(); c.next()) setSelected(c.node(), false);
    for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
      setSelected(ec.edge(), false);
      for (BendCursor bc = getEdgeView(ec.edge()).bends(); bc.ok(); bc.next()) bc.bend().setSelected(false);
    }
  }

  // ---- bounds and views

  /** The union of all node and edge bounds. */
  public Rectangle getBoundingRect() {
    Rectangle2D.Double r = new Rectangle2D.Double(0, 0, -1, -1);
    for (NodeCursor nc = nodes(); nc.ok(); nc.next()) getNodeView(nc.node()).calcBounds(r);
    for (EdgeCursor ec = edges(); ec.ok(); ec.next()) {
      if (r.width < 0) r.setRect(getEdgeView(ec.edge()).getBounds());
      else getEdgeView(ec.edge()).extendBounds(r);
    }
    return r.width < 0 ? new Rectangle() : r.getBounds();
  }

  public Rectangle getViewBounds() {
    return getBoundingRect();
  }

  void registerView(ViewModel view) {
    if (!views.contains(view)) views.add(view);
  }

  void unregisterView(ViewModel view) {
    views.remove(view);
  }

  /** Marks nodes whose realizers are about to change (a hook for undo support; nothing is kept here). */
  public void markNodes(NodeCursor nodes) {
  }

  /** The item being worked on in this graph (e.g. a node being edited), or null. */
  public NodeItem getActiveItem() {
    return activeItem;
  }

  public void setActiveItem(NodeItem item) {
    activeItem = item;
  }

  /** Repaints every view that shows this graph. */
  public void updateViews() {
    for (int i = 0; i < views.size(); i++) ((ViewModel) views.get(i)).updateView();
  }

  /** Called before the realizers of the elements change; this graph keeps no undo history. */
  public void backupRealizers(Cursor elements) {
  }

  public void beginUpdate() {
    firePreEvent();
  }

  public void endUpdate() {
    firePostEvent();
  }

  public void flush() {
    updateViews();
  }
}
