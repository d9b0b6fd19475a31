/*
 * Checks two things. StoreFactory.getDefault creates a new TreeStore on each call.
 * PackageLastComparator puts an object from outside the package first, then PlainFactory, then
 * SimpleStoreFactory.INSTANCE.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class StoreFactoryTest {
	@Test
	void discoversFactoryThroughServices() {
		StoreFactory f = StoreFactory.getDefault();
		Store a = f.create();
		assertTrue(a instanceof TreeStore);
		assertNotSame(a, f.create());
	}

	@Test
	void outsideProvidersSortFirst() {
		Object outside = "an outside provider";
		PlainFactory plain = new PlainFactory();
		List l = new ArrayList(Arrays.asList(SimpleStoreFactory.INSTANCE, plain, outside));
		l.sort(new PackageLastComparator());
		assertEquals(Arrays.asList(outside, plain, SimpleStoreFactory.INSTANCE), l);
	}
}
