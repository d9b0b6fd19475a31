package com.jetbrains.crypto.keys;

import java.math.BigInteger;

/** A private RSA key that also knows its public exponent (used for blinding). */
public class DhPublicParams extends EncryptedKeyPair {
  private final BigInteger publicExponent;

  public DhPublicParams(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent) {
    super(modulus, privateExponent);
    this.publicExponent = publicExponent;
  }

  /** The public exponent, or null. */
  public BigInteger getPublicExponent() {
    return publicExponent;
  }
}
