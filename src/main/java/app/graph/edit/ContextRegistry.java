package app.graph.edit;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of context handlers for different context names.
 */
public final class ContextRegistry {
  /**
   * Never added to contexts, so it is absent from getNames() and cannot be found by lookup or
   * unregister; activate finds it by its name "DEFAULT".
   */
  private final EdgeContext defaultContext = new EdgeContext("DEFAULT");
  Map contexts = new HashMap();
  /**
   * A live read-only view of the map's keys: it reflects every later register and unregister, and
   * callers cannot change it.
   */
  Set names = Collections.unmodifiableSet(contexts.keySet());

  ContextRegistry() { 
    // Only these two handlers are set on the default context; its other handler fields stay null.
    defaultContext.bendHandler   = new DefaultBendHandler();
    defaultContext.pathCalculator = new DefaultPathCalculator();
  }

  /**
   * Returns a defaults map for a new context registration. Currently only the
   * DefaultBendHandler and DefaultPathCalculator are provided. The returned
   * map may be used subsequently and modified so that not all defaults need
   * be provided.
   * @see #register
   */
  public Map defaultHandlers() {
    // Keyed by the same class objects that register reads, so passing this map unchanged satisfies
    // both required entries. Each call builds a new map with new handler instances.
    Map result = new HashMap();
    // Each GraphEdge class field is resolved on first use, stored, and reused on later calls.
    result.put(GraphEdge.bendHandlerClass != null ? GraphEdge.bendHandlerClass : (GraphEdge.bendHandlerClass = BendHandler.class), new DefaultBendHandler());
    result.put(GraphEdge.pathCalculatorClass != null ? GraphEdge.pathCalculatorClass : (GraphEdge.pathCalculatorClass = PathCalculator.class), new DefaultPathCalculator());
    return result;
  }

  /**
   * Creates a new registration for the given name with all specified 
   * context handlers. Each handler is taken from the map by its handler type.
   *
   * @exception IllegalArgumentException if the handler map doesn't contain
   * a path calculator or a bend handler instance.
   * @see EdgeContext#nodeModel
   * @see EdgeContext#edgeModel
   * @see EdgeContext#labelModel
   * @see EdgeContext#interactionPicker
   * @see EdgeContext#edgeStyle
   * @see EdgeContext#pathCalculator
   * @see EdgeContext#viewport
   * @see EdgeContext#layout
   * @see EdgeContext#router
   * @see EdgeContext#listener
   * @see EdgeContext#bendHandler
   * @see EdgeContext#labeler
   * @see EdgeContext#clipper
   * @see EdgeContext#nodeVisitor
   * @see EdgeContext#painter
   * @see EdgeContext#grid
   * @see EdgeContext#boundsUpdater
   */
  public void register(String name, Map handlers) {
    // Types absent from the map leave their field null. A value of the wrong type fails with
    // ClassCastException here, before the checks below.
    EdgeContext context = new EdgeContext(name);
    context.nodeModel = (NodeModel) handlers.get(GraphEdge.nodeModelClass != null ? GraphEdge.nodeModelClass : (GraphEdge.nodeModelClass = NodeModel.class)); 
    context.edgeModel = (EdgeModel) handlers.get(GraphEdge.edgeModelClass != null ? GraphEdge.edgeModelClass : (GraphEdge.edgeModelClass = EdgeModel.class)); 
    context.labelModel = (LabelModel) handlers.get(GraphEdge.labelModelClass != null ? GraphEdge.labelModelClass : (GraphEdge.labelModelClass = LabelModel.class)); 
    context.interactionPicker = (InteractionPicker) handlers.get(GraphEdge.interactionPickerClass != null ? GraphEdge.interactionPickerClass : (GraphEdge.interactionPickerClass = InteractionPicker.class)); 
    context.edgeStyle = (EdgeStyle) handlers.get(GraphEdge.edgeStyleClass != null ? GraphEdge.edgeStyleClass : (GraphEdge.edgeStyleClass = EdgeStyle.class)); 
    context.pathCalculator = (PathCalculator) handlers.get(GraphEdge.pathCalculatorClass != null ? GraphEdge.pathCalculatorClass : (GraphEdge.pathCalculatorClass = PathCalculator.class)); 
    context.viewport  = (Viewport) handlers.get(GraphEdge.viewportClass != null ? GraphEdge.viewportClass : (GraphEdge.viewportClass = Viewport.class)); 
    context.layout    = (Layout) handlers.get(GraphEdge.layoutClass != null ? GraphEdge.layoutClass : (GraphEdge.layoutClass = Layout.class)); 
    context.router    = (Router) handlers.get(GraphEdge.routerClass != null ? GraphEdge.routerClass : (GraphEdge.routerClass = Router.class)); 
    context.listener  = (Listener) handlers.get(GraphEdge.listenerClass != null ? GraphEdge.listenerClass : (GraphEdge.listenerClass = Listener.class)); 
    context.bendHandler = (BendHandler) handlers.get(GraphEdge.bendHandlerClass != null ? GraphEdge.bendHandlerClass : (GraphEdge.bendHandlerClass = BendHandler.class)); 
    context.labeler   = (Labeler) handlers.get(GraphEdge.labelerClass != null ? GraphEdge.labelerClass : (GraphEdge.labelerClass = Labeler.class)); 
    context.clipper   = (Clipper) handlers.get(GraphEdge.clipperClass != null ? GraphEdge.clipperClass : (GraphEdge.clipperClass = Clipper.class)); 
    context.nodeVisitor = (NodeVisitor) handlers.get(GraphEdge.nodeVisitorClass != null ? GraphEdge.nodeVisitorClass : (GraphEdge.nodeVisitorClass = NodeVisitor.class)); 
    context.painter   = (Painter) handlers.get(GraphEdge.painterClass != null ? GraphEdge.painterClass : (GraphEdge.painterClass = Painter.class)); 
    context.grid      = (Grid) handlers.get(GraphEdge.gridClass != null ? GraphEdge.gridClass : (GraphEdge.gridClass = Grid.class)); 
    context.boundsUpdater = (BoundsUpdater) handlers.get(GraphEdge.boundsUpdaterClass != null ? GraphEdge.boundsUpdaterClass : (GraphEdge.boundsUpdaterClass = BoundsUpdater.class));
    // Checked only after every field is read, so a rejected map leaves the registry unchanged.
    if (context.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");   
    if (context.bendHandler == null)    throw new IllegalArgumentException("Need BendHandler instance!"); 
    // Registering an existing name replaces the earlier context; edges that already hold it keep
    // the old one.
    contexts.put(name, context);
  }

  /**
   * Looks up a handler for the given name and the type.
   * @param name the name to identify the EdgeContext to look for
   * @param type the type of handler that shall be found
   * @return the handler, or null if no context is registered under the name
   * or the type is not a handler type.
   */
  public Object lookup(String name, Class type) {
    EdgeContext context = (EdgeContext) contexts.get(name);
    if (context == null) return null;
    // Matches by class identity, so a subtype or any other class falls through to null.
    if (type == (GraphEdge.nodeModelClass != null ? GraphEdge.nodeModelClass : (GraphEdge.nodeModelClass = NodeModel.class))) return context.nodeModel;
    if (type == (GraphEdge.edgeModelClass != null ? GraphEdge.edgeModelClass : (GraphEdge.edgeModelClass = EdgeModel.class))) return context.edgeModel;
    if (type == (GraphEdge.labelModelClass != null ? GraphEdge.labelModelClass : (GraphEdge.labelModelClass = LabelModel.class))) return context.labelModel;
    if (type == (GraphEdge.interactionPickerClass != null ? GraphEdge.interactionPickerClass : (GraphEdge.interactionPickerClass = InteractionPicker.class))) return context.interactionPicker;
    if (type == (GraphEdge.edgeStyleClass != null ? GraphEdge.edgeStyleClass : (GraphEdge.edgeStyleClass = EdgeStyle.class))) return context.edgeStyle;
    if (type == (GraphEdge.pathCalculatorClass != null ? GraphEdge.pathCalculatorClass : (GraphEdge.pathCalculatorClass = PathCalculator.class))) return context.pathCalculator;
    if (type == (GraphEdge.viewportClass != null ? GraphEdge.viewportClass : (GraphEdge.viewportClass = Viewport.class))) return context.viewport;
    if (type == (GraphEdge.layoutClass != null ? GraphEdge.layoutClass : (GraphEdge.layoutClass = Layout.class))) return context.layout;
    if (type == (GraphEdge.routerClass != null ? GraphEdge.routerClass : (GraphEdge.routerClass = Router.class))) return context.router;
    if (type == (GraphEdge.listenerClass != null ? GraphEdge.listenerClass : (GraphEdge.listenerClass = Listener.class))) return context.listener;
    if (type == (GraphEdge.bendHandlerClass != null ? GraphEdge.bendHandlerClass : (GraphEdge.bendHandlerClass = BendHandler.class))) return context.bendHandler;
    if (type == (GraphEdge.labelerClass != null ? GraphEdge.labelerClass : (GraphEdge.labelerClass = Labeler.class))) return context.labeler;
    if (type == (GraphEdge.clipperClass != null ? GraphEdge.clipperClass : (GraphEdge.clipperClass = Clipper.class))) return context.clipper;
    if (type == (GraphEdge.nodeVisitorClass != null ? GraphEdge.nodeVisitorClass : (GraphEdge.nodeVisitorClass = NodeVisitor.class))) return context.nodeVisitor;
    if (type == (GraphEdge.painterClass != null ? GraphEdge.painterClass : (GraphEdge.painterClass = Painter.class))) return context.painter;
    if (type == (GraphEdge.gridClass != null ? GraphEdge.gridClass : (GraphEdge.gridClass = Grid.class))) return context.grid;
    if (type == (GraphEdge.boundsUpdaterClass != null ? GraphEdge.boundsUpdaterClass : (GraphEdge.boundsUpdaterClass = BoundsUpdater.class))) return context.boundsUpdater;
    return null;
  }

  EdgeContext getDefaultContext() {
    return defaultContext;
  }

  /**
   * Activates an EdgeContext given by name for an edge. This affects the
   * handlers used for that edge. 
   * @exception IllegalArgumentException if no context is registered under
   * the name.
   */
  public void activate(GraphEdge edge, String name) {
    EdgeContext context = defaultContext.styleName.equals(name) ? defaultContext : (EdgeContext) contexts.get(name);
    if (context == null) 
      throw new IllegalArgumentException();
    // Identity check: re-activating the current context skips the notification and the refresh.
    if (GraphEdge.getStyleOf(edge) != context) {
      GraphEdge.setStyleOf(edge, context);
      // The visitor is notified only after the new context is stored on the edge.
      if (GraphEdge.getStyleOf(edge).nodeVisitor != null)
        GraphEdge.getStyleOf(edge).nodeVisitor.apply(edge);
      edge.refresh();
      if (LabelBounds.strictActivation)
        throw new IllegalArgumentException();
    }
  }

  /**
   * Returns the names of all registered handlers in this registry.
   */
  public Set getNames() {
    return names;
  }

  /**
   * Removes the context denoted by name.
   */
  public void unregister(String name) {
    // Edges already holding this context keep it; removing an unknown name does nothing.
    contexts.remove(name);
  }

}
