/*
 * Runs the app.util jobs as a caller in another package would. These are the details dialog with
 * its toggle and OK actions, in-order and parallel dispatch of runnables, and skip list
 * neighbours. They also include copying edge-keyed data providers, daemon thread creation, pair
 * keys, the long constants, and adapters that present a Location or Point2D as a PointSource. Each
 * adapter is read after its underlying object changes and reports the new values.
 */
package app.util.use;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Location;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.DataMap;
import app.util.LocationAdapter;
import app.util.DaemonThreadFactory;
import app.util.DetailsView;
import app.util.DialogRunner;
import app.util.GraphCopier;
import app.util.ListNode;
import app.util.LongConstants;
import app.util.OkAction;
import app.util.PairKey;
import app.util.ParallelRunner;
import app.util.PointAdapter;
import app.util.PointSource;
import app.util.RunnableDispatcher;
import app.util.SkipList;
import app.util.ToggleDetailsAction;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;

/** The app.util jobs as a caller of another package runs them. */
class UtilJobsTest {
	@Test
	void detailsDialogTogglesDetails() {
		DetailsView view = new DetailsView("Error", "It failed", "stack trace", true);
		assertFalse(view.isDetailsVisible());
		ToggleDetailsAction toggle = new ToggleDetailsAction(view);
		ActionEvent e = new ActionEvent(view, 0, "TOGGLE_DETAILS");
		// Each action event flips details visibility, so two events bring it back to hidden.
		toggle.actionPerformed(e);
		assertTrue(view.isDetailsVisible());
		toggle.actionPerformed(e);
		assertFalse(view.isDetailsVisible());
		new OkAction(view).actionPerformed(new ActionEvent(view, 0, "OK"));
		assertTrue(new DetailsView("l", "s", "d", false).isDetailsVisible());
		// headless, the runner gets as far as opening its dialog
		DialogRunner runner = new DialogRunner("Error", "It failed", "trace", null, JOptionPane.ERROR_MESSAGE, "T");
		assertThrows(HeadlessException.class, runner::run);
	}

	@Test
	void runsAllItemsInOrderOrInParallel() {
		List<Integer> order = new ArrayList<>();
		List<Runnable> tasks = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			int k = i;
			tasks.add(() -> order.add(k));
		}
		// RunnableDispatcher has run every task, in list order, by the time onResults returns.
		new RunnableDispatcher().onResults(tasks);
		assertEquals(List.of(0, 1, 2, 3, 4), order);

		AtomicInteger sum = new AtomicInteger();
		List<Runnable> many = new ArrayList<>();
		for (int i = 1; i <= 100; i++) {
			int k = i;
			many.add(() -> sum.addAndGet(k));
		}
		ParallelRunner runner = new ParallelRunner();
		runner.onResults(many);
		// The sum 1 + 2 + … + 100 = 5050 is complete when onResults returns, so the parallel
		// runner waits for all its tasks.
		assertEquals(5050, sum.get());
		runner.onDone();
		// After onDone, the runner still accepts an empty batch without throwing.
		runner.onResults(Collections.emptyList());
	}

	@Test
	void listNodeNeighboursFollowAscendingOrder() {
		SkipList s = new SkipList();
		for (int i = 10; i <= 50; i += 10) {
			s.insert(i);
		}
		ListNode n = s.find(40);
		// previous and nextNode follow ascending value order, and both return null past the ends
		// of the list.
		assertEquals(30, n.previous().getValue());
		assertEquals(50, n.nextNode().getValue());
		assertNull(s.first().previous());
		assertNull(s.last().nextNode());
	}

	@Test
	void copiesNodeAndEdgeValuesOfProviders() {
		Graph g = new Graph();
		Edge e = g.createEdge(g.createNode(), g.createNode());
		DataMap weights = g.createEdgeMap();
		weights.set(e, 7);
		g.put("weights", weights);
		GraphCopier copier = new GraphCopier();
		copier.setCopyDataProviders(true);
		Graph copy = copier.copy(g);
		// The provider keyed by edges keeps the value 7 on the copied edge, so edge values of
		// providers are copied too.
		assertEquals(7, copy.getValueSource("weights").get(copy.edgeCursor().edge()));
	}

	@Test
	void daemonThreadFactoryMakesDaemonThreadsOfRunnables() throws InterruptedException {
		AtomicInteger runs = new AtomicInteger();
		// The factory wraps the method reference as the thread's task, and join lets the count be
		// checked after exactly one run.
		Thread t = new DaemonThreadFactory().newThread(runs::incrementAndGet);
		assertTrue(t.isDaemon());
		t.start();
		t.join();
		assertEquals(1, runs.get());
	}

	@Test
	void pairKeysMatchByBothPartsInOrder() {
		Map<PairKey, String> map = new HashMap<>();
		map.put(new PairKey("a", 1), "a1");
		assertEquals("a1", map.get(new PairKey("a", 1)));
		assertNull(map.get(new PairKey("a", 2)));
		// Part order matters: swapping the two parts gives an unequal key.
		assertNotEquals(new PairKey("a", "b"), new PairKey("b", "a"));
	}

	@Test
	void longConstantsAreZero() {
		assertEquals(0L, LongConstants.zeroLong());
		assertEquals(0L, LongConstants.zeroLongAlt());
	}

	@Test
	void locationAdapterReadsTheLocationLive() {
		Location location = new Location();
		PointSource source = new LocationAdapter(location);
		// The fields change after the adapter is built, and it still reports the new values.
		location.x = 3;
		location.y = -4;
		assertEquals(3, source.getX());
		assertEquals(-4, source.getY());
	}

	@Test
	void pointAdapterReadsThePointLive() {
		Point2D point = new Point2D.Double();
		PointSource source = new PointAdapter(point);
		// The point moves after wrapping, and the adapter returns the moved coordinates.
		point.setLocation(5, 6);
		assertEquals(5, source.getX());
		assertEquals(6, source.getY());
	}
}
