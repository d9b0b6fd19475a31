/*
 * Checked exception that holds a message and keeps a CodecException reference in outer.
 */
package com.jetbrains.util.codec;

class DecodeFailure extends Exception {
  final CodecException outer;

  DecodeFailure(final CodecException outer, final String message) {
    super(message);
    this.outer = outer;
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    // Returning this skips stack capture, so the trace stays empty.
    return this;
  }
}
