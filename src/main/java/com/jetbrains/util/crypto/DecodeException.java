package com.jetbrains.util.crypto;

/** Thrown when decoding fails. */
public class DecodeException extends RuntimeException {
  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
