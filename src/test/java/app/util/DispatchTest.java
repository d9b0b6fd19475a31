package app.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class DispatchTest {
	@Test
	void runsAllItemsInOrderOrInParallel() {
		List<Integer> order = new ArrayList<>();
		List<Runnable> tasks = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			int k = i;
			tasks.add(() -> order.add(k));
		}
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
		assertEquals(5050, sum.get());
		assertEquals(100, many.size());
		runner.onDone();
		runner.onResults(Collections.emptyList());
	}
}
