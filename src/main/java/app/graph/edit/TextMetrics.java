/*
 * Measures a string once, at construction, for one render context: the width comes from the font's
 * string bounds, and the ascent and descent from a TextLayout.
 */
package app.graph.edit;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

public class TextMetrics 
{
	public TextMetrics(String text, Font font, FontRenderContext frc) 
	{
		this.text = text;

		// An empty text makes TextLayout throw IllegalArgumentException.
		TextLayout layout = new TextLayout(text, font, frc);
		textWidth  = font.getStringBounds(text, frc).getWidth();
		textAscent = layout.getAscent();
		textDescent = layout.getDescent();
	}

	String text;
	public double textWidth;
	public float textAscent;
	public float textDescent;
}
