/*
 * Covers three small tools: ArgParser for flags, options and a positional argument,
 * ResourceLocator for turning paths and names into URLs, and Stopwatch timing.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import org.junit.jupiter.api.Test;

class ToolsTest {
	@Test
	void parsesArguments() {
		ArgParser p = new ArgParser();
		p.put("out", "default.txt");
		p.put("level", "1");
		// Both flags, -v and -q, read as true, and -out replaces its put default with x.txt.
		p.parse(new String[] {"-v", "first", "-out", "x.txt", "-level", "-q", "input"});
		assertTrue(p.getBoolean("v"));
		assertTrue(p.getBoolean("q"));
		assertEquals("x.txt", p.getString("out"));
		// -level is followed directly by -q, so it takes no value, and the "1" put earlier does
		// not count as one.
		assertFalse(p.hasValue("level"));
		assertEquals("input", p.getPositional());
		p.disable("v");
		assertFalse(p.getBoolean("v"));
	}

	@Test
	void locatesResources() throws Exception {
		File f = File.createTempFile("loc", ".txt");
		f.deleteOnExit();
		assertEquals(f.toURI().toURL(), ResourceLocator.fromFile(f.getPath()));
		// A path to a file that does not exist gives null instead of a URL.
		assertNull(ResourceLocator.fromFile(f.getPath() + ".missing"));
		URL cls = ResourceLocator.resolve("app/util/ArgParser.class");
		assertNotNull(cls);
		assertEquals(new URL("http://example.org/x"), ResourceLocator.fromUrl("http://example.org/x"));
	}

	@Test
	void stopwatchAccumulates() throws Exception {
		Stopwatch w = new Stopwatch();
		Thread.sleep(20);
		w.stop();
		long t = w.getElapsed();
		assertTrue(t >= 15, "elapsed " + t);
		Thread.sleep(20);
		// After stop the elapsed time is frozen, so a further sleep leaves it unchanged until
		// reset sets it to zero.
		assertEquals(t, w.getElapsed());
		w.reset();
		assertEquals(0, w.getElapsed());
	}
}
