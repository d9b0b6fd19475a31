/*
 * Checks the data maps that return a default for unset keys, and the overlay store that layers two
 * data maps. On the boolean map, setDefault changes only what unset keys read. On the object and
 * versioned int maps it also hides values stored earlier. For the overlay, reads try the primary
 * map and then the fallback, while writes go to the fallback.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Graph;
import app.graph.DataMap;
import app.graph.Node;
import org.junit.jupiter.api.Test;

class DataMapTest {
	@Test
	void defaultsAndReset() {
		Graph g = new Graph();
		Node n = g.createNode(), m = g.createNode();

		DefaultBooleanMap bools = new DefaultBooleanMap(g.createNodeMap(), false);
		bools.setBool(n, true);
		assertTrue(bools.getBool(n));
		assertFalse(bools.getBool(m));
		bools.setDefault(true);
		assertTrue(bools.getBool(m));
		bools.setBool(n, false);
		assertFalse(bools.getBool(n));

		ObjectDataMap objects = new ObjectDataMap(g.createNodeMap(), "none");
		objects.set(n, "x");
		assertEquals("x", objects.get(n));
		objects.setDefault("d");
		assertEquals("d", objects.get(n));

		VersionedIntMap ints = new VersionedIntMap(g.createNodeMap(), -1);
		ints.setInt(n, 5);
		assertEquals(5, ints.getInt(n));
		assertEquals(-1, ints.getInt(m));
		ints.setDefault(3);
		assertEquals(3, ints.getInt(n));
		assertEquals(3, ints.get(m));
	}

	@Test
	void overlayReadsPrimaryThenFallbackAndWritesFallback() {
		Graph g = new Graph();
		DataMap primary = g.createNodeMap(), fallback = g.createNodeMap();
		primary.set("k", "p");
		fallback.set("k", "f");
		fallback.set("j", "f");
		OverlayStore store = new OverlayStore(primary, fallback);
		DataMap map = store.getMap();
		assertEquals("p", map.get("k"));
		assertEquals("f", map.get("j"));
		map.set("z", "w");
		assertEquals("w", fallback.get("z"));
		// With no primary map, the overlay reads straight from the fallback.
		assertEquals("f", new OverlayStore(null, fallback).getMap().get("k"));
		// The overlay holds a String under "k", so asking for it as an int throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> map.getInt("k"));
	}
}
