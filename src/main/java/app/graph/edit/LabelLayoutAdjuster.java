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
	    boolean pedantic = LabelBounds.pedantic;

		if (go instanceof NodeLabel) {
			NodeLabel xObj = (NodeLabel) go;

			// Measuring runs before any label bounds are read, and layoutDirty is cleared right
			// after.
			LabelSizer.instance.measure(go, frc);
			xObj.layoutDirty = false;

			double minW = xObj.minWidth;
			double minH = xObj.minHeight;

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
                        switch (xObj.position) 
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
                        LabelBounds bounds = xObj.getLabelBounds();
                        // A null label bounds stops at once and keeps the sizes found so far.
                        if (bounds == null) break done;
                        minW = Math.max(minW, bounds.getWidth());
                        if (!pedantic) break done;
                    }

                    LabelBounds bounds = xObj.getLabelBounds();
                    if (bounds == null) break done;
                    minH = Math.max(minH, bounds.getHeight());
                    minW = Math.max(minW, bounds.getWidth());
                    if (!pedantic) break done;
                }

                LabelBounds bounds = xObj.getLabelBounds();
                if (bounds != null) minH = Math.max(minH, bounds.getHeight());
            }

            // Runs for every NodeLabel, even when no label extent applied.
            xObj.setMinSize(minW, minH);
        }
    }

    public boolean containsPoint(GraphObject obj, 
                                 double x, 
                                 double y) 
    {
		return obj.getBounds().contains(x, y, true);
	}
}
