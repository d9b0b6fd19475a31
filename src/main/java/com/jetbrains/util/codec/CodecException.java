package com.jetbrains.util.codec;

/** A failure of an encoding or decoding. */
public class CodecException extends Exception {
}
