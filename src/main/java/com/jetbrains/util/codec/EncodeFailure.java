package com.jetbrains.util.codec;

class EncodeFailure extends Exception {
  final CodecException outer;

  EncodeFailure(final CodecException syncException, final String message) {
    super(message);
    this.outer = syncException;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
