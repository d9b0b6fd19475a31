package app.graph.edit;

import java.awt.font.FontRenderContext;

final class LabelLayoutAdjuster implements LayoutAdjuster
{
	/**
	 * Label extents can only enlarge the stored minimum size. For example, with position 3, minW
	 * 30, minH 20 and a label 40 wide and 12 high, the result is minW 40 and minH 20.
	 */
	public void adjustLayout(GraphObject go, FontRenderContext frc) 
    {
	    boolean pedantic = NodeRealizer.pedantic;

		if (go instanceof NodeLabel) {
			NodeLabel nodeLabel = (NodeLabel) go;

			// Measuring runs before any realizer bounds are read, and layoutDirty is cleared right
			// after.
			LabelSizer.instance.measure(go, frc);
			nodeLabel.layoutDirty = false;

			double minW = nodeLabel.minWidth;
			double minH = nodeLabel.minHeight;

			// the position decides which label extents enlarge the minimum size
            done:
            {
                heightOnly:
                {
                    both:
                    {
                        // Position 1 adds height; 3 adds width and height; 2 adds width, plus
                        // height when pedantic. Position 4 acts like 2 only when pedantic. Any
                        // other position changes nothing.
                        switch (nodeLabel.position) 
                        {
                            case 1:
                                break heightOnly;
                            case 2:
                                break;
                            case 3:
                                break both;
                            case 4:
                                if (pedantic) {
                                    break;
                                }
                                break done;
                            default:
                                break done;
                        }
                        NodeRealizer bounds = nodeLabel.getLabelBounds();
                        // A null node realizer stops at once and keeps the sizes found so far.
                        if (bounds == null) break done;
                        minW = Math.max(minW, bounds.getWidth());
                        if (!pedantic) break done;
                    }

                    NodeRealizer bounds = nodeLabel.getLabelBounds();
                    if (bounds == null) break done;
                    minH = Math.max(minH, bounds.getHeight());
                    minW = Math.max(minW, bounds.getWidth());
                    if (!pedantic) break done;
                }

                NodeRealizer bounds = nodeLabel.getLabelBounds();
                if (bounds != null) minH = Math.max(minH, bounds.getHeight());
            }

            // Runs for every NodeLabel, even when no label extent applied.
            nodeLabel.setMinSize(minW, minH);
        }
    }

    public boolean containsPoint(GraphObject label, 
                                 double x, 
                                 double y) 
    {
		return label.getBounds().contains(x, y, true);
	}
}
