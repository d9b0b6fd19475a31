package com.jetbrains.util.crypto;

import java.io.ByteArrayOutputStream;

/** Hex codec. The int and char key parts that callers pass carry no data and are not used. */
public class Encoder {
  private static final char[] DIGITS = "0123456789abcdef".toCharArray();

  /** Writes the hex digits of data[off, off + len) to out. */
  public void encode(byte[] data, int off, int keyHigh, char keyMid, int len, char keyLow, ByteArrayOutputStream out) {
    for (int i = off; i < off + len; i++) {
      out.write(DIGITS[(data[i] >> 4) & 15]);
      out.write(DIGITS[data[i] & 15]);
    }
  }

  /** Decodes the hex digits of data[off, off + len); an odd count or a non-hex character throws. */
  public byte[] decode(int keyHigh, String data, char keyMid, char keyLow, int off, int len) {
    if (len % 2 != 0)
      throw new IllegalArgumentException("odd number of hex digits: " + len);
    byte[] out = new byte[len / 2];
    for (int i = 0; i < out.length; i++)
      out[i] = (byte) (digit(data.charAt(off + 2 * i)) << 4 | digit(data.charAt(off + 2 * i + 1)));
    return out;
  }

  private static int digit(char c) {
    int d = Character.digit(c, 16);
    if (d < 0)
      throw new IllegalArgumentException("not a hex digit: " + c);
    return d;
  }
}
