// Stand-in for the protection runtime's class-key provider (com.intellij.ide.protection.runtime.KeyProvider,
// also called com.intellij.ide.n.n.p8): mixes the given numbers into a key; it holds no hidden key.
package com.intellij.ide.protection.runtime;

public final class KeyProvider {
  private final long seed;

  private KeyProvider(long seed) {
    this.seed = seed;
  }

  /** A provider for the two seed parts; the context is not used. */
  public static KeyProvider lookup(long high, long low, Object context) {
    return new KeyProvider(high ^ Long.rotateLeft(low, 32));
  }

  /** The key for the given salt. */
  public long resolve(long salt) {
    return seed ^ salt;
  }
}
