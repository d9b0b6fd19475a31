/*
 * List cell renderer that paints the default cell first and then lets the owning ListOptionEditor
 * draw its decoration on top.
 */
package app.ui;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;

public class OptionListRenderer 
    extends DefaultListCellRenderer {

    private final ListOptionEditor owner;

    public OptionListRenderer(final ListOptionEditor edit) {
	owner = edit;
    }

    public void paintComponent(final Graphics graphics) {
	super.paintComponent(graphics);
	owner.paintDecoration(this, graphics);
    }
}
