package com.jetbrains.crypto;

/** A block cipher over whole blocks. The long key arguments are the callers' obfuscation keys. */
public interface CryptoEngine {
  void init(boolean forEncryption, long key, SessionParams params);

  /** The largest input block, in bytes. */
  int getInputBlockSize(long key);

  /** The output block, in bytes. */
  int getOutputBlockSize(long key);

  byte[] transform(byte[] in, int off, long key, int len);
}
