package com.jetbrains.util.crypto;

/** Thrown when encoding fails. */
public class CryptoException extends RuntimeException {
  public CryptoException(String message, Throwable cause) {
    super(message, cause);
  }
}
