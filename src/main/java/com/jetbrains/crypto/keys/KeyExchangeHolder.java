/*
 * Pairs session parameters with a random source; Codec.init unwraps it to the inner key pair,
 * which must then be an EncryptedKeyPair, and does not read the random source.
 */
package com.jetbrains.crypto.keys;

import com.jetbrains.crypto.SessionParams;

import java.security.SecureRandom;

/** A key with the random source to use with it. */
public class KeyExchangeHolder implements SessionParams {
  private final SessionParams keyPair;
  private final SecureRandom random;

  public KeyExchangeHolder(SessionParams keyPair, SecureRandom random) {
    this.keyPair = keyPair;
    this.random = random;
  }

  public SessionParams getKeyPair() {
    return keyPair;
  }

  public SecureRandom getRandom() {
    return random;
  }
}
