package com.jetbrains.crypto;

import java.security.SecureRandom;

/** Default random sources. */
public final class KeyDerivation {
  private KeyDerivation() {
  }

  /** A new default random source; the key is not used. */
  public static SecureRandom deriveRandom(long key) {
    return new SecureRandom();
  }
}
