package com.jetbrains.crypto;

/** Parameters that initialise a {@link CryptoEngine}. */
public interface SessionParams {
}
