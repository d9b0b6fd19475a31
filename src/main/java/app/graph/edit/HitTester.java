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

		// Narrowing happens only for a current-object-only test with NODE_LABELS set, on a hit object
		// that is not removed. Otherwise the raw result is returned.
		if ((currentObjectOnly) && ((hitFilter & TraversalMode.NODE_LABELS) != 0)
				&& (result.isHit()) && (!result.getObject().isRemoved()))
		{

			// With both NODES and FLAG_64 set, an edge hit found through an EdgeHitFinder wins over the
			// label target. Each is returned only if it contains (x, y).
			if (((hitFilter & TraversalMode.NODES) != 0) && ((hitFilter & TraversalMode.FLAG_64) != 0)) {
				NodeLabel label = result.getObject();
				NodeRealizer lb = label.getLabel();
				if (lb != null) {
					if ((label.getHitFinder() instanceof EdgeHitFinder)) {
						EdgeHit eh = EdgeHitFinder.find(lb, label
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
			} else if ((hitFilter & TraversalMode.NODES) != 0) {
				// NODES alone returns the label target when the point lies inside the label
				// bounds.
				NodeRealizer lb = result.getObject().getLabel();
				if ((lb) != null && (lb.getTarget()) != null && (lb.contains(x, y))) {
					return singleHit(lb.getTarget());
				}

			} else if ((hitFilter & TraversalMode.FLAG_64) != 0) {
				// FLAG_64 alone returns an edge hit only, never the label target.
				NodeLabel label = result.getObject();
				NodeRealizer lb = label.getLabel();
				if ((lb) != null) {
					if ((label.getHitFinder() instanceof EdgeHitFinder)) {
						EdgeHit eh = EdgeHitFinder.find(lb, label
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

	protected HitResult hitTestIn(ViewModel view, ViewGraph projectView, double x, double y, int hitFilter, boolean currentObjectOnly)
	{
		Iterator projectViewsIterator = createIterator(view, projectView,
				hitFilter);
		return new HitResult(projectView, projectViewsIterator, x, y,
				currentObjectOnly);
	}

	protected ViewModel getView()
	{
		return this.view;
	}

	protected ViewGraph getDocument() {
		return getView().getDocument();
	}

	private static Iterator createIterator(ViewModel view, ViewGraph projectView, int hitFilter)
	{
		TraversalMode traversal;
		selected: {
			if ((view.getElementSelector() instanceof ElementSelector))
			{
				ElementSelector selector = view.getElementSelector();
				// At or above the zoom threshold every element is traversed; below it only visible
				// ones are.
				traversal = view.getZoom() >= view.getZoomThreshold() ? selector
						.getPrimaryLayer() : selector
						.getSecondaryLayer();
				if (!NodeRealizer.enabled) {
					break selected;
				}
			}
			// Otherwise a DefaultTraversal is used.
			traversal = new DefaultTraversalMode();
		}
		// Unless invisible elements may be hit, the traversal is filtered.
		if (!Boolean.TRUE.equals(view.getClientProperty("Graph2DView.hitTestInvisibleElements")))
		{
			// Any property value other than Boolean.TRUE applies the filter, including an absent
			// one.
			return new FilteringIterator(traversal.hitOrder(projectView,
					hitFilter), new HitFilter(projectView, true,
					true, true, true));
		}
		return traversal.hitOrder(projectView, hitFilter);
	}

	/**
	 * The returned result carries only this node.
	 */
	private static HitResult singleHit(Node node) {
		HitResult hr = new HitResult();
		hr.setNode(node);
		return hr;
	}

	private static HitResult singleHit(EdgeHit eh) {
		HitResult hr = new HitResult();
		hr.setEdgeHit(eh);
		return hr;
	}

}
