/*
 * Color selection model whose ordinary selections replace only red, green and blue and keep the
 * current alpha; setAlpha changes only alpha, and setColorOnly stores a color together with its
 * own alpha.
 */
package app.ui;

import java.awt.Color;

import javax.swing.colorchooser.DefaultColorSelectionModel;

class AlphaColorSelectionModel
    extends DefaultColorSelectionModel {

    public AlphaColorSelectionModel() {
    }

    public AlphaColorSelectionModel(final Color color) {
	super(color);
    }

    /**
     * Example: with alpha 128 selected, choosing opaque red stores red at alpha 128.
     */
    public void setSelectedColor(final Color change) {
	final int alpha = getSelectedColor().getAlpha();
	super.setSelectedColor(new Color(change.getRed(), 
			change.getGreen(), change.getBlue(), alpha));
    }

    void setAlpha(final int alpha) {
	final Color base = getSelectedColor();
	super.setSelectedColor(new Color(base.getRed(), base.getGreen(),
				    base.getBlue(), alpha));
    }

    void setColorOnly(final Color change) {
	super.setSelectedColor(change);
    }
}
