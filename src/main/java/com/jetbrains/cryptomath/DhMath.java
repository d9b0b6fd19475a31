package com.jetbrains.cryptomath;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Number helpers. The int, char and long key arguments are the callers' obfuscation keys and are not used. */
public final class DhMath {
  private DhMath() {
  }

  /** A uniformly random number in [min, max]. */
  public static BigInteger compute(BigInteger min, int key, BigInteger max, SecureRandom random, char keyMid, char keyLow) {
    BigInteger range = max.subtract(min);
    if (range.signum() < 0)
      throw new IllegalArgumentException("min is greater than max");
    BigInteger r;
    do {
      r = new BigInteger(range.bitLength(), random);
    } while (r.compareTo(range) > 0);
    return r.add(min);
  }

  /** The inverse of r modulo n. */
  public static BigInteger combine(BigInteger n, long key, BigInteger r) {
    return r.modInverse(n);
  }
}
