package com.jetbrains.crypto.dh;

import com.jetbrains.crypto.SessionParams;
import com.jetbrains.crypto.keys.EncryptedKeyPair;
import com.jetbrains.crypto.keys.KeyExchangeHolder;

import java.math.BigInteger;

/** The RSA core: blocks to numbers, the modular power, numbers to blocks. Key arguments are not used. */
class Codec {
  private EncryptedKeyPair key;
  private boolean forEncryption;

  void init(boolean forEncryption, SessionParams params, long k) {
    if (params instanceof KeyExchangeHolder)
      params = ((KeyExchangeHolder) params).getKeyPair();
    this.key = (EncryptedKeyPair) params;
    this.forEncryption = forEncryption;
  }

  /** The largest input block: one byte less than the modulus when encrypting. */
  int getInputBlockSize(long k) {
    int bytes = (key.getModulus().bitLength() + 7) / 8;
    return forEncryption ? bytes - 1 : bytes;
  }

  /** The output block: one byte less than the modulus when decrypting. */
  int getOutputBlockSize(int k, char kMid, char kLow) {
    int bytes = (key.getModulus().bitLength() + 7) / 8;
    return forEncryption ? bytes : bytes - 1;
  }

  BigInteger convertInput(int k, byte[] in, int off, char kMid, char kLow, int len) {
    BigInteger value = new BigInteger(1, in, off, len);
    if (value.compareTo(key.getModulus()) >= 0)
      throw new IllegalArgumentException("input too large for the key");
    return value;
  }

  BigInteger process(int k, char kMid, char kLow, BigInteger input) {
    return input.modPow(key.getExponent(), key.getModulus());
  }

  /** The number as bytes: a full output block when encrypting, without leading zeros otherwise. */
  byte[] convertOutput(long k, BigInteger result) {
    byte[] bytes = result.toByteArray();
    int start = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
    int len = bytes.length - start;
    int size = forEncryption ? Math.max(len, getOutputBlockSize(0, '\0', '\0')) : len;
    byte[] out = new byte[size];
    System.arraycopy(bytes, start, out, size - len, len);
    return out;
  }
}
