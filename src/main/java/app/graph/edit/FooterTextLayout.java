/*
 * Computes the footer's bounding rectangle on the printed page. Its height is the text height from
 * a TextLayout plus 20 units of padding, and it sits along the bottom edge of the imageable area
 * for the page orientation.
 */
package app.graph.edit;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class FooterTextLayout extends HeaderLayoutBase
{
	void updateLayout()
	{
		boolean doAssert = NodeRealizer.enabled;
		// Bounds are reset first so that empty text leaves a zero-size rectangle.
		this.bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);

		if ((this.text == null) || ("".equals(this.text))) {
			return; 
		}

		this.layout = new TextLayout(this.text,
				this.font, this.owner.canvas
						.getFontRenderContext());
		double height = this.layout.getBounds().getHeight();

		// For example, text 14 units high gives a 34-unit band.
		height += 20.0D;

		Paper paper = this.owner.pageFormat.getPaper();

		if (this.owner.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
			// In portrait the band sits at the bottom of the imageable area: with imageable y 72,
			// height 648 and band 34, y is 686.
			this.bounds = new Rectangle2D.Double(paper.getImageableX(), paper
					.getImageableY()
					+ paper.getImageableHeight() - height, paper
					.getImageableWidth(), height);
			if (!doAssert)
				return;
		}
		if (this.owner.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
			// Landscape swaps the axes: x is measured from the paper height minus the imageable
			// bottom, and the band ends at the imageable right edge.
			double imageableX = paper.getHeight()
					- paper.getImageableY() - paper.getImageableHeight();
			double imageableY = paper.getImageableX()
					+ paper.getImageableWidth() - height;
			this.bounds = new Rectangle2D.Double(imageableX, imageableY,
					paper.getImageableHeight(), height);
			if (!doAssert)
				return;
		}
		if (this.owner.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
			double imageableX = paper.getImageableY();
			double imageableY = paper.getWidth() - paper.getImageableX()
					- height;
			this.bounds = new Rectangle2D.Double(imageableX, imageableY,
					paper.getImageableHeight(), height);
		}
	}
}
