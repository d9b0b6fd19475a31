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
    result.put(BendHandler.class, new DefaultBendHandler());
    result.put(PathCalculator.class, new DefaultPathCalculator());
    return result;
  }

  /**
   * Creates a new registration for the given name with all specified 
   * context handlers. Each handler is taken from the map by its handler type.
   *
   * @exception IllegalArgumentException if the handler map doesn't contain
   * a path calculator or a bend handler instance.
   * @see EdgeContext#decorationPainter
   * @see EdgeContext#outlinePainter
   * @see EdgeContext#edgePainter
   * @see EdgeContext#interactionPicker
   * @see EdgeContext#labelPainter
   * @see EdgeContext#pathCalculator
   * @see EdgeContext#hitTester
   * @see EdgeContext#intersector
   * @see EdgeContext#userDataHandler
   * @see EdgeContext#bendPainter
   * @see EdgeContext#bendHandler
   * @see EdgeContext#copyListener
   * @see EdgeContext#actionHandler
   * @see EdgeContext#activationListener
   * @see EdgeContext#changeListener
   * @see EdgeContext#segmentInfoProvider
   * @see EdgeContext#boundsUpdater
   */
  public void register(String name, Map handlers) {
    // Types absent from the map leave their field null. A value of the wrong type fails with
    // ClassCastException here, before the checks below.
    EdgeContext context = new EdgeContext(name);
    context.decorationPainter = (DecorationPainter) handlers.get(DecorationPainter.class); 
    context.outlinePainter = (OutlinePainter) handlers.get(OutlinePainter.class); 
    context.edgePainter = (EdgePainter) handlers.get(EdgePainter.class); 
    context.interactionPicker = (InteractionPicker) handlers.get(InteractionPicker.class); 
    context.labelPainter = (LabelPainter) handlers.get(LabelPainter.class); 
    context.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class); 
    context.hitTester  = (EdgeHitTester) handlers.get(EdgeHitTester.class); 
    context.intersector    = (RectangleIntersector) handlers.get(RectangleIntersector.class); 
    context.userDataHandler    = (UserDataHandler) handlers.get(UserDataHandler.class); 
    context.bendPainter  = (BendPainter) handlers.get(BendPainter.class); 
    context.bendHandler = (BendHandler) handlers.get(BendHandler.class); 
    context.copyListener   = (CopyListener) handlers.get(CopyListener.class); 
    context.actionHandler   = (EdgeActionHandler) handlers.get(EdgeActionHandler.class); 
    context.activationListener = (ActivationListener) handlers.get(ActivationListener.class); 
    context.changeListener   = (EdgeChangeListener) handlers.get(EdgeChangeListener.class); 
    context.segmentInfoProvider      = (SegmentInfoProvider) handlers.get(SegmentInfoProvider.class); 
    context.boundsUpdater = (BoundsUpdater) handlers.get(BoundsUpdater.class);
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
    if (type == DecorationPainter.class) return context.decorationPainter;
    if (type == OutlinePainter.class) return context.outlinePainter;
    if (type == EdgePainter.class) return context.edgePainter;
    if (type == InteractionPicker.class) return context.interactionPicker;
    if (type == LabelPainter.class) return context.labelPainter;
    if (type == PathCalculator.class) return context.pathCalculator;
    if (type == EdgeHitTester.class) return context.hitTester;
    if (type == RectangleIntersector.class) return context.intersector;
    if (type == UserDataHandler.class) return context.userDataHandler;
    if (type == BendPainter.class) return context.bendPainter;
    if (type == BendHandler.class) return context.bendHandler;
    if (type == CopyListener.class) return context.copyListener;
    if (type == EdgeActionHandler.class) return context.actionHandler;
    if (type == ActivationListener.class) return context.activationListener;
    if (type == EdgeChangeListener.class) return context.changeListener;
    if (type == SegmentInfoProvider.class) return context.segmentInfoProvider;
    if (type == BoundsUpdater.class) return context.boundsUpdater;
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
      if (GraphEdge.getStyleOf(edge).activationListener != null)
        GraphEdge.getStyleOf(edge).activationListener.apply(edge);
      edge.refresh();
      if (NodeRealizer.strictActivation)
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
