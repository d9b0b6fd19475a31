/*
 * Base for printable text labels. It holds the owner, text, font, color and cached TextLayout, and
 * leaves paint and updateLayout to subclasses.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

public abstract class TextLabel
		implements LabelProvider, PrintableLabel
{
	LabelOwner owner;
	/**
	 * updateLayout writes bounds, and getBounds reads it.
	 */
	Rectangle2D.Double bounds = new Rectangle2D.Double();

	String text = "";

	Font font = new Font("Dialog", Font.PLAIN, 24);

	Color color = Color.black;
	TextLayout layout;

	public void attach(LabelOwner owner)
	{
		this.owner = owner;
	}

	public abstract void paint(Graphics2D graphics);

	public Rectangle getBounds()
	{
		// The layout is refreshed on each call, so the result reflects the current text and font
		// before it is rounded out to the enclosing integer rectangle.
		updateLayout();
		return this.bounds.getBounds();
	}

	abstract void updateLayout();

	public Font getFont()
	{
		return this.font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public LabelOwner getOwner() {
		return this.owner;
	}

	public void setOwner(LabelOwner owner) {
		this.owner = owner;
	}

	public String getText() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Color getColor() {
		return this.color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
