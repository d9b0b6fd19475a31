/*
 * Checks the default converter registry in both directions for colors, classes, locales and dates.
 * It formats values to strings and parses strings back into values. Types without a registered
 * converter, such as Integer and File, are handled through a String constructor and toString. The
 * second test shows that a ConstructorConverter can report a supertype as its type while still
 * constructing and serializing the concrete class.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.util.Date;
import java.util.Locale;
import org.junit.jupiter.api.Test;

class ConverterTest {
	@Test
	void registryConvertsBothWays() {
		Converter c = ConverterRegistry.getDefault();
		assertEquals("#ff000080", c.format(new Color(255, 0, 0, 128), Color.class));
		assertEquals(new Color(255, 0, 0, 128), c.parse("#ff000080", Color.class));
		assertEquals(Color.GREEN, c.parse("#00ff00", Color.class));
		assertEquals("java.lang.String", c.format(String.class, Class.class));
		assertSame(Integer.class, c.parse("java.lang.Integer", Class.class));
		// An unknown class name makes parse throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> c.parse("no.Such", Class.class));
		assertEquals("de_DE_x", c.convertToString(new Locale("de", "DE", "x"), Locale.class));
		assertEquals(new Locale("fr", "CA"), c.parse("fr_CA", Locale.class));
		assertEquals(new Locale("en"), c.parse("en", Locale.class));
		Date d = (Date) c.parse("2020-01-02 03:04:05", Date.class);
		// With a null type, the parsed Date still formats back to the exact text it was read from,
		// seconds included.
		assertEquals("2020-01-02 03:04:05", c.format(d, null));
		// A year alone does not match the full date-time text and is rejected.
		assertThrows(IllegalArgumentException.class, () -> c.parse("2020", Date.class));
		assertEquals("s", c.parse("s", String.class));
		// types without a registered converter use their (String) constructor and toString
		assertEquals(42, c.parse("42", Integer.class));
		assertEquals(new File("a/b"), c.parse("a/b", File.class));
		assertThrows(IllegalArgumentException.class, () -> c.parse("x", Integer.class));
	}

	@Test
	void constructorConverterUnderSupertype() {
		ConstructorConverter cc = new ConstructorConverter(StringBuilder.class, CharSequence.class);
		assertSame(CharSequence.class, cc.getType());
		assertEquals("ab", cc.deserialize("ab").toString());
		assertEquals("ab", cc.serialize(new StringBuilder("ab")));
	}
}
