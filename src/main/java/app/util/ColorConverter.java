package app.util;

import java.awt.Color;

/**
 * A <code>ValueConverter</code> for <code>Color</code>
 * objects. No support for named colors.
 */
final class ColorConverter extends ValueConverter {
	/**
	 * Creates a new <code>ColorConverter</code>.
	 */
	ColorConverter() {
		super(Color.class);
	}
	
	/**
	 * Converts the string using the syntax #RRGGBB in hex.
	 * An alpha value may be specified by appending another 
	 * two digits.
	 */
	protected Object deserialize(String s)
		throws IllegalArgumentException {
		// The first character is taken as '#' and dropped. An empty string throws
		// StringIndexOutOfBoundsException.
		String rgb = s.substring(1);
		if(rgb.length() > 6) {
			int rgbValue = Integer.parseInt(rgb.substring(0, 6), 16);
			// Example: #FF000080 gives red 255, green 0, blue 0 and alpha 128.
			int alpha = Integer.parseInt(rgb.substring(6), 16);
			return new Color(
								(rgbValue >> 16) & 0xFF, 
								(rgbValue >> 8) & 0xFF, 
								(rgbValue >> 0) & 0xFF,
								alpha);
		}
		else {
			// Six digits or fewer go through Color.decode, which always yields an opaque color.
			return Color.decode("0x" + rgb);
		}
	}
	
	/**
	 * Writes the color as #RRGGBB in hex, followed by two alpha
	 * digits if the color is not fully opaque.
	 */
	protected String serialize(Object o)
		throws IllegalArgumentException {
		Color c = (Color) o;
		StringBuffer s = new StringBuffer(7);
		s.append('#');
		String hex;
		hex = Integer.toHexString(c.getRed());
		if(hex.length() == 1) {
			// Pads single-digit components so each one takes two lowercase digits, e.g. 10 becomes
			// 0a.
			s.append('0');
		}
		s.append(hex);
		hex = Integer.toHexString(c.getGreen());
		if(hex.length() == 1) {
			s.append('0');
		}
		s.append(hex);
		hex = Integer.toHexString(c.getBlue());
		if(hex.length() == 1) {
			s.append('0');
		}
		s.append(hex);
		int calpha = c.getAlpha();
		// Example: alpha 128 appends 80, giving #ff000080 for translucent red.
		if(calpha < 0xFF) {
			// we do not append fully opaque colors
			String salpha = Integer.toHexString(calpha);
			if(salpha.length() == 1) {
				s.append('0');
			}
			s.append(salpha);
		}
		return s.toString();
	}
}
