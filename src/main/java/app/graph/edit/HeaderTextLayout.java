/*
 * Computes the header's bounding rectangle on the printed page. Its height is the text height plus
 * 20 units of padding, and it sits along the top of the imageable area for the page orientation.
 */
package app.graph.edit;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

public class HeaderTextLayout extends HeaderLayoutBase
{
	void updateLayout()
	{
		boolean doAssert = NodeRealizer.enabled;
		this.bounds.setFrame(0.0D, 0.0D, 0.0D, 0.0D);

		if ((this.text == null) || ("".equals(this.text))) {
			return; 
		}

		this.layout = new TextLayout(this.text,
				this.font, this.owner.canvas
						.getFontRenderContext());
		double height = this.layout.getBounds().getHeight();

		height += 20.0D;

		Paper paper = this.owner.pageFormat.getPaper();

		if (this.owner.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
			// In portrait the band starts at the imageable top-left corner and spans the imageable
			// width.
			this.bounds = new Rectangle2D.Double(paper.getImageableX(), paper
					.getImageableY(), paper.getImageableWidth(), height);
			if (!doAssert)
				return;
		}
		if (this.owner.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
			double imageableX = paper.getHeight() - paper.getImageableY()
					- paper.getImageableHeight();
			// In landscape the band starts at the imageable left edge in paper coordinates, so y
			// is the imageable x.
			double imageableY = paper.getImageableX();
			this.bounds = new Rectangle2D.Double(imageableX, imageableY,
					paper.getImageableHeight(), height);
			if (!doAssert)
				return;
		}
		if (this.owner.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
			double imageableX = paper.getImageableY();
			// In reverse landscape y is the paper width minus the imageable right edge, for
			// example 612 - 72 - 468 = 72.
			double imageableY = paper.getWidth() - paper.getImageableX()
					- paper.getImageableWidth();
			this.bounds = new Rectangle2D.Double(imageableX, imageableY,
					paper.getImageableHeight(), height);
		}
	}
}
