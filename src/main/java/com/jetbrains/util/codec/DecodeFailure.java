package com.jetbrains.util.codec;

class DecodeFailure extends Exception {
  final CodecException outer;

  DecodeFailure(final CodecException syncException, final String message) {
    super(message);
    this.outer = syncException;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
