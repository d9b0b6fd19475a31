/*
 * Routes an edge's painting, hit testing, bend editing, bounds growth, change notification and
 * persistence through the hook objects held in its current EdgeContext, and falls back to the
 * inherited EdgeRealizer code where a hook field is null. The context is state shared through the
 * static ContextRegistry. The default constructor takes the registry's default context, while the
 * named constructor, setStyleName and readData pick a context by name through activate, and
 * getStyleOf/setStyleOf read or replace it directly. Besides the single user object, a name-keyed
 * user data map is created lazily and dropped again once it is empty. writeData picks stream
 * format 0 or 1 from whether that map holds entries, and readData mirrors this.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.base.ListCell;
import app.util.Measurement;
import diagram.io.DataException;

/**
 * An EdgeRealizer that hands painting, hit testing, bend handling, bounds calculation and
 * serialization of its user object to the hooks of a shared style object.
 * Where a hook is missing, the inherited behaviour of EdgeRealizer is used.
 * Styles are looked up by name in the ContextRegistry returned by getDefaults().
 */
public class GraphEdge extends EdgeRealizer implements InteractiveRealizer {
  /**
   * Registry shared by every GraphEdge; it supplies the default context and resolves style names.
   */
  static final ContextRegistry defaults = new ContextRegistry();
  
  public static ContextRegistry getDefaults() {
    return defaults;
  }
  
  /**
   * Most methods read fields of this context without a null check, so it must be non-null before
   * any of them run.
   */
  private EdgeContext style;
  private Object userObject;
  /**
   * Created lazily by setUserData and reset to null by removeUserData when its last entry goes, so
   * null and empty both mean no entries.
   */
  private Map userData;
  
  public GraphEdge() {
    style = getDefaults().getDefaultContext();
  }
  
  public GraphEdge(String styleName) {
    getDefaults().activate(this, styleName);
  }
  
  /**
   * For a GraphEdge source, the context, user data and user object are taken over first; any other
   * realizer gets the default context. super.copyFrom then copies the inherited state in both
   * cases.
   */
  public GraphEdge(EdgeRealizer c) {
    if(c instanceof GraphEdge) {
      copyFrom((GraphEdge)c);
      // When NodeRealizer.enabled is set, the copied context is replaced again by the registry's
      // default context.
      if(NodeRealizer.enabled) style = getDefaults().getDefaultContext();
    }
    else style = getDefaults().getDefaultContext();
    super.copyFrom(c);
  }
  
  public void setUserData(String name, Object data) {
    if(userData == null) userData = new HashMap();
    userData.put(name, data);
  }
  
  public Object getUserData(String name) {
    if(userData == null) return null;
    return userData.get(name);
  }
  
  /**
   * Returns a read-only view, or the shared empty set when no map exists.
   */
  public Set getUserDataEntries() {
    if(userData == null) return Collections.EMPTY_SET;
    return Collections.unmodifiableSet(userData.entrySet());
  }
  
  public void removeUserData(String name) {
    if(userData != null) {
      userData.remove(name);
      if(userData.size() == 0) userData = null;
    }
  }
  
  public Object getUserObject() {
    return userObject;
  }
  
  public void setUserObject(Object data) {
    userObject = data;
  }
  
  /**
   * Reports this edge as interactive only while its context has a picker, which matches pickAt
   * returning null in the same case.
   */
  public InteractiveRealizer getPeerIfPresent() {
    if(style.interactionPicker != null) return this;
    else return null;
  }
  
  public SelectionModel pickAt(ViewModel view, double x, double y, HitResult hit) {
    if(style.interactionPicker != null) return style.interactionPicker.pick(this, view, x, y, hit);
    else return null;
  }
  
  /**
   * The style is taken over before the copy listener runs, so onCopy sees the new context, and
   * existing entries are cleared so only the source's entries remain. With a UserDataHandler, the
   * user object comes from copyData; without one, or when NodeRealizer.enabled is set, the
   * source's reference is assigned.
   */
  private void copyFrom(GraphEdge c) {
    style = c.style;
    if(userData != null) userData.clear();
    if(style.copyListener != null) style.copyListener.onCopy(this);
    if(c.userData != null && c.userData.size() > 0) {
      if(userData == null) userData = new HashMap();
      userData.putAll(c.userData);
    }
    if(getUserDataHandler() != null) {
      userObject = getUserDataHandler().copyData(c, c.userObject, this);
      if(!NodeRealizer.enabled) return;
    }
    userObject = c.userObject;
  }
  
  /**
   * A BoundsUpdater replaces the inherited growth unless NodeRealizer.enabled is set. With that
   * flag clear, a selected edge then adds every bend point and returns, while an unselected edge
   * adds only its anchored bends.
   */
  public void extendBounds(Rectangle2D target) {
    boolean lb = NodeRealizer.enabled;
    BoundsUpdater bu;
    if((bu = getBoundsUpdater()) != null) {
      bu.update(this, this.bends, path, target);
      if(!lb) return;
    }
    super.extendBounds(target);
    
    if(isSelected()) {
      ListCell bn = bends.getFirst();
      do {
        if(bn == null) return;
        Bend bend = (Bend)bn.value();
        target.add(bend.getX(), bend.getY());
        bn = bn.next();
      } while(!lb);
    }
    ListCell bn = bends.getFirst();
    while(bn != null) {
      Bend bend = (Bend)bn.value();
      if(bend.isAnchored()) target.add(bend.getX(), bend.getY());
      bn = bn.next();
      if(lb) return;
    }
  }
  
  /**
   * Bend insertion, removal, moving, lookup and the bend limit go entirely to the context's
   * BendHandler with the live bend list, with no inherited fallback.
   */
  public void insertBetween(Bend bend, Bend near, int n) {
    getBendManager().insert(this, this.bends, bend, near, n);
  }
  
  public Bend removeBend(Bend bend) {
    return getBendManager().remove(this, this.bends, bend);
  }
  
  /**
   * Goes through the copy constructor, so a GraphEdge source passes its context, user data and
   * user object to the copy.
   */
  public EdgeRealizer createCopy(EdgeRealizer c) {
    return new GraphEdge(c);
  }
  
  public Bend insertBend(double x, double y, Bend near, int n) {
    return getBendManager().add(this, this.bends, x, y, near, n);
  }
  
  protected void paintDecorations(Graphics2D g) {
    DecorationPainter painter = getDecorationPainter();
    if(painter != null) {
      painter.paintDecorations(this, this.bends, path, g);
      if(!NodeRealizer.enabled) return;
    }
    super.paintDecorations(g);
  }
  
  protected void paintOutline(Graphics2D g) {
    OutlinePainter painter = getOutlinePainter();
    if(painter != null) {
      painter.paintOutline(this, g);
      if(!NodeRealizer.enabled) return;
    }
    super.paintOutline(g);
  }
  
  public void moveBend(Bend bend, double x, double y) {
    getBendManager().move(this, this.bends, bend, x, y);
  }
  
  public Bend bendAt(double x, double y) {
    return getBendManager().bendAt(this, this.bends, x, y);
  }
  
  /**
   * The edge is refreshed first so the handler works on up-to-date bends and path. The inherited
   * action runs only when there is no handler or when NodeRealizer.enabled is set.
   */
  public void applyAction(GraphAction action) {
    EdgeActionHandler interactor = getActionHandler();
    if(interactor != null) {
      if(isDirty()) refresh();
      interactor.apply(this, this.bends, path, action);
      if(!NodeRealizer.enabled) return;
    }
    super.applyAction(action);
  }
  
  /**
   * Each accessor reads the current context on every call, so a style change through activate or
   * setStyleOf takes effect on the next call.
   */
  private final EdgeActionHandler getActionHandler() {
    return style.actionHandler;
  }
  
  private EdgePainter getEdgePainter() {
    return style.edgePainter;
  }
  
  private OutlinePainter getOutlinePainter() {
    return style.outlinePainter;
  }
  
  private DecorationPainter getDecorationPainter() {
    return style.decorationPainter;
  }
  
  private EdgeHitTester getHitTester() {
    return style.hitTester;
  }
  
  private RectangleIntersector getRectangleIntersector() {
    return style.intersector;
  }
  
  private BendHandler getBendManager() {
    return style.bendHandler;
  }
  
  private PathCalculator getEndpointResolver() {
    return style.pathCalculator;
  }
  
  private BoundsUpdater getBoundsUpdater() {
    return style.boundsUpdater;
  }
  
  private LabelPainter getLabelPainter() {
    return style.labelPainter;
  }
  
  private UserDataHandler getUserDataHandler() {
    return style.userDataHandler;
  }
  
  private BendPainter getBendPainter() {
    return style.bendPainter;
  }
  
  /**
   * No inherited fallback here: the context must carry a PathCalculator.
   */
  protected byte computeEndpointCode(Point2D p, Point2D t) {
    return getEndpointResolver().computeEndpoints(this, bends, path, p, t);
  }
  
  /**
   * Flag value 1 gates painting entirely, and value 2 is checked only after a dirty edge is
   * refreshed, so an edge that then draws nothing is still refreshed. The highlight state is
   * computed once and passed to the painter.
   */
  public void paint(Graphics2D g) {
    if((flags & 1) == 0) return;
    if(isDirty()) refresh();
    if((flags & 2) == 0) return;
    EdgePainter painter = getEdgePainter();
    if(painter != null) {
      boolean hl = isHighlighted(this, g);
      painter.paint(this, this.bends, this.path, g, hl);
      if(!NodeRealizer.enabled) return;
    }
    super.paint(g);
  }
  
  protected void paintLabels(Graphics2D g) {
    LabelPainter painter = getLabelPainter();
    if(painter != null) {
      painter.paintLabels(this, this.bends, path, g);
      if(!NodeRealizer.enabled) return;
    }
    super.paintLabels(g);
  }
  
  /**
   * Uses the same BendPainter as paintBends; the final argument is true here for highlighted bends
   * and false there for plain ones.
   */
  protected void paintHighlightedBends(Graphics2D g) {
    BendPainter painter = getBendPainter();
    if(painter != null) {
      painter.paint(this, this.bends, path, g, true);
      if(!NodeRealizer.enabled) return;
    }
    super.paintHighlightedBends(g);
  }
  
  protected void paintBends(Graphics2D g) {
    BendPainter painter = getBendPainter();
    if(painter != null) {
      painter.paint(this, this.bends, path, g, false);
      if(!NodeRealizer.enabled) return;
    }
    super.paintBends(g);
  }
  
  /**
   * Unlike paint, the refresh and the flag value 2 check happen only when an EdgePainter is
   * present; without one, the inherited method runs without either step here.
   */
  public void paintSloppy(Graphics2D g) {
    if((flags & 1) == 0) return;
    EdgePainter painter = getEdgePainter();
    if(painter != null) {
      if(isDirty()) refresh();
      if((flags & 2) == 0) return;
      boolean hl = isHighlighted(this, g);
      painter.paintSloppy(this, this.bends, this.path, g, hl);
      if(!NodeRealizer.enabled) return;
    }
    super.paintSloppy(g);
  }
  
  public int getBendLimit() {
    return getBendManager().limit(this);
  }
  
  /**
   * Removes the last bend until the count is within the limit, and stops early if the handler
   * returns null, so a refused removal cannot loop forever. For example, with a limit of 2 and 5
   * bends, three bends are removed.
   */
  public void trimBends() {
    while(bendCount() > getBendLimit() && (getBendManager().remove(this, this.bends, lastBend()) != null)) ;
  }
  
  /**
   * isHit and findSegmentIndex share one EdgeHitTester, so a style that supplies it changes both
   * the hit test and the segment lookup.
   */
  public boolean isHit(double x, double y) {
    EdgeHitTester hitTester = getHitTester();
    if(hitTester != null) return hitTester.isHit(this, this.bends, path, x, y);
    else return super.isHit(x, y);
  }
  
  public int findSegmentIndex(double x, double y) {
    EdgeHitTester hitTester = getHitTester();
    if(hitTester != null) return hitTester.locateHit(this, this.bends, path, x, y);
    else return super.findSegmentIndex(x, y);
  }
  
  public boolean intersects(Rectangle2D target, boolean wrap) {
    RectangleIntersector intersector = getRectangleIntersector();
    if(intersector != null) return intersector.intersects(this, this.bends, path, target, wrap);
    else return super.intersects(target, wrap);
  }
  
  public Measurement getSegmentInfo() {
    SegmentInfoProvider provider = style.segmentInfoProvider;
    if(provider != null) return provider.segmentInfo(this);
    else return super.getSegmentInfo();
  }
  
  /**
   * Does nothing when the context has no change listener.
   */
  void notifyChanged() {
    EdgeChangeListener listener = style.changeListener;
    if(listener != null) listener.changed(this);
  }
  
  public void setStyleName(String styleName) {
    getDefaults().activate(this, styleName);
  }
  
  public String getStyleName() {
    return style.styleName;
  }
  
  /**
   * Reads what writeData writes: a format byte, the inherited data, the style name, a flag for a
   * handler-written user object, and in format 1 an entry count followed by key/value pairs. The
   * style is activated before the user object is read, so the handler comes from the newly named
   * style. Any other format byte raises DataException.
   */
  public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException {
    boolean lb = NodeRealizer.enabled;
    switch(in.readByte()) {
      case 0:
        super.readData(in);
        getDefaults().activate(this, (String)in.readObject());
        // A true flag cannot be honoured without a handler in the activated style, and then
        // DataException is raised.
        if(in.readBoolean()) {
          if(getUserDataHandler() != null) {
            userObject = getUserDataHandler().readData(this, in);
            if(!lb) break;
          }
          throw new DataException("No UserDataHandler registered to read userData!");
        }
        break;
      case 1:
        super.readData(in);
        getDefaults().activate(this, (String)in.readObject());
        if(in.readBoolean()) {
          if(getUserDataHandler() == null) throw new DataException("No UserDataHandler registered to read userData!");
          userObject = getUserDataHandler().readData(this, in);
          if(lb) throw new DataException("No UserDataHandler registered to read userData!");
        }
        int s = in.readInt();
        // The existing map is reused and cleared, so a read replaces earlier entries instead of
        // merging them; a count of 0 leaves an empty map.
        if(userData == null) userData = new HashMap();
        else userData.clear();
        for(int i = 0; i < s; ++i) {
          userData.put(in.readObject(), in.readObject());
          if(lb) throw new DataException();
        }
        break;
      default:
        throw new DataException();
    }
  }
  
  /**
   * Without a UserDataHandler, the flag is written as false and the user object is not written at
   * all, so it does not survive a write followed by a read.
   */
  public void writeData(ObjectOutputStream out) throws IOException {
    boolean lb = NodeRealizer.enabled;
    // Format 0 has no user data map; format 1 appends the map entries.
    if(userData == null || userData.size() == 0) {
      out.writeByte(0);
      super.writeData(out);
      out.writeObject(style.styleName);
      if(getUserDataHandler() != null) {
        out.writeBoolean(true);
        getUserDataHandler().writeData(this, userObject, out);
        if(!lb) return;
      }
      out.writeBoolean(false);
      if(!lb) return;
    }
    out.writeByte(1);
    super.writeData(out);
    out.writeObject(style.styleName);
    if(getUserDataHandler() != null) {
      out.writeBoolean(true);
      getUserDataHandler().writeData(this, userObject, out);
      if(lb) out.writeBoolean(false);
    }
    else out.writeBoolean(false);
    // Each entry is written key first, then value, the order readData's loop reads them back in.
    out.writeInt(userData.size());
    for(Iterator i = userData.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry me = (Map.Entry)i.next();
      out.writeObject(me.getKey());
      out.writeObject(me.getValue());
      if(lb) return;
    }
  }
  
  /**
   * Lets package code read or swap the context directly without going through the registry;
   * setStyleOf returns the value it stored.
   */
  static EdgeContext getStyleOf(GraphEdge edge) {
    return edge.style;
  }
  
  static EdgeContext setStyleOf(GraphEdge edge, EdgeContext val) {
    edge.style = val;
    return val;
  }
}
