package app.util;

import java.util.Random;

/**
 * A random generator with a fixed seed, so runs repeat.
 */
class SeededRandom extends Random {
	SeededRandom(int seed) {
		super(seed);
	}
}
