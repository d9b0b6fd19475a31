package app.graph.edit;

import app.graph.Node;
import app.util.FilteringIterator;
import java.util.Iterator;

/**
 * Hit-tests the view's document. Under some filter bits, the result is narrowed to a label target
 * or an edge hit.
 */
public class HitTester implements HitTestProvider
{
	
	private ViewModel view;

	public HitTester(ViewModel view)
	{
		this.view = view;
	}

	public HitResult hitTest(double x, double y, int hitFilter, boolean currentObjectOnly)
	{
		HitResult result = hitTestIn(getView(), getDocument(), x, y,
				hitFilter, currentObjectOnly);

		// Narrowing happens only for a current-object-only test with bit 0x10 set, on a hit object
		// that is not removed. Otherwise the raw result is returned.
		if ((currentObjectOnly) && ((hitFilter & 0x10) != 0)
				&& (result.isHit()) && (!result.getObject().isRemoved()))
		{

			// With both 0x1 and 0x40 set, an edge hit found through an EdgeHitFinder wins over the
			// label target. Each is returned only if it contains (x, y).
			if (((hitFilter & 0x1) != 0) && ((hitFilter & 0x40) != 0)) {
				NodeLabel obj = result.getObject();
				LabelBounds lb = obj.getLabel();
				if (lb != null) {
					if ((obj.getHitFinder() instanceof EdgeHitFinder)) {
						EdgeHit eh = EdgeHitFinder.find(lb, obj
								.getHitLocation());
						if ((eh) != null && (eh.isValid())
								&& (eh.contains(x, y))) {
							return singleHit(eh);
						}
						if ((lb.getTarget()) != null && (lb.contains(x, y)))
							return singleHit(lb.getTarget());
					} else if ((lb.getTarget()) != null && (lb.contains(x, y))) {
						return singleHit(lb.getTarget());
					}
				}
			} else if ((hitFilter & 0x1) != 0) {
				// Bit 0x1 alone returns the label target when the point lies inside the label
				// bounds.
				LabelBounds lb = result.getObject().getLabel();
				if ((lb) != null && (lb.getTarget()) != null && (lb.contains(x, y))) {
					return singleHit(lb.getTarget());
				}

			} else if ((hitFilter & 0x40) != 0) {
				// Bit 0x40 alone returns an edge hit only, never the label target.
				NodeLabel obj = result.getObject();
				LabelBounds lb = obj.getLabel();
				if ((lb) != null) {
					if ((obj.getHitFinder() instanceof EdgeHitFinder)) {
						EdgeHit eh = EdgeHitFinder.find(lb, obj
								.getHitLocation());
						if (eh != null && eh.isValid() && eh.contains(x, y)) {
							return singleHit(eh);
						}
						
					}
				}
			}
		
		}
		// Falls back to the unmodified result when no narrowed hit applies.
		return result;
	}

	protected HitResult hitTestIn(ViewModel ct, BoundedShape projectView, double x, double y, int hitFilter, boolean currentObjectOnly)
	{
		Iterator projectViewsIterator = createIterator(ct, projectView,
				hitFilter);
		return new HitResult(projectView, projectViewsIterator, x, y,
				currentObjectOnly);
	}

	protected ViewModel getView()
	{
		return this.view;
	}

	protected BoundedShape getDocument() {
		return getView().getDocument();
	}

	private static Iterator createIterator(ViewModel ct, BoundedShape projectView, int hitFilter)
	{
		TraversalMode gpvt;
		selected: {
			if ((ct.getElementSelector() instanceof ElementSelector))
			{
				ElementSelector ves = (ElementSelector) ct.getElementSelector();
				// At or above the zoom threshold every element is traversed; below it only visible
				// ones are.
				gpvt = ct.getZoom() >= ct.getZoomThreshold() ? ves
						.getPrimaryLayer() : ves
						.getSecondaryLayer();
				if (!LabelBounds.enabled) {
					break selected;
				}
			}
			// Otherwise a DefaultTraversal is used.
			gpvt = new DefaultTraversalMode();
		}
		// Unless invisible elements may be hit, the traversal is filtered.
		if (!Boolean.TRUE.equals(ct.getClientProperty("Graph2DView.hitTestInvisibleElements")))
		{
			// Any property value other than Boolean.TRUE applies the filter, including an absent
			// one.
			return new FilteringIterator(gpvt.hitOrder(projectView,
					hitFilter), new HitFilter(projectView, true,
					true, true, true));
		}
		return gpvt.hitOrder(projectView, hitFilter);
	}

	/**
	 * The returned result carries only this node.
	 */
	private static HitResult singleHit(Node obj) {
		HitResult hr = new HitResult();
		hr.setNode(obj);
		return hr;
	}

	private static HitResult singleHit(EdgeHit eh) {
		HitResult hr = new HitResult();
		hr.setEdgeHit(eh);
		return hr;
	}

}
