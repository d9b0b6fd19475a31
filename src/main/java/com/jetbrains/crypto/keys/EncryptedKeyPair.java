/*
 * Holds a modulus and exponent as session parameters; Codec casts its parameters to this type and
 * uses both values for the modular power.
 */
package com.jetbrains.crypto.keys;

import com.jetbrains.crypto.SessionParams;

import java.math.BigInteger;

/** An RSA key: modulus and exponent. */
public class EncryptedKeyPair implements SessionParams {
  private final BigInteger modulus;
  private final BigInteger exponent;

  public EncryptedKeyPair(BigInteger modulus, BigInteger exponent) {
    this.modulus = modulus;
    this.exponent = exponent;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getExponent() {
    return exponent;
  }
}
