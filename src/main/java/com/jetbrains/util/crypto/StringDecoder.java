package com.jetbrains.util.crypto;

import com.intellij.ide.protection.FlowToken;
import com.intellij.ide.protection.runtime.KeyProvider;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StringDecoder {
  /** The base value that all derived keys are mixed with. */
  private static final long key = KeyProvider.lookup(-2456131480654957387L, -6000479023747814534L, null).resolve(210322060067500L);
  
  /** The encrypted strings, decrypted on demand by {@link #lookupString}. */
  private static final String[] decodedStrings;
  
  /** The cache for the decoded strings. */
  private static final String[] stringCache;
  
  /** Per-thread cache of DES ciphers, SecretKeyFactories and IV specs. */
  private static final Map cipherCache = new HashMap(13);
  
  /** The codec used by {@link #transform} and {@link #decodeBytes}. */
  private static final Encoder encoder;

  private static int mode;

  static {
    try {
      // Initialize mode
      setMode(0);

      // Generate decryption key
      long encryptionKey = key ^ 0x2c5a413b8cedL;
      Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");

      // Generate DESKeySpec from long
      byte[] digestData = new byte[8];
      digestData[0] = (byte) (encryptionKey >>> 56);
      for (int i = 1; i < 8; i++) {
        digestData[i] = (byte) (encryptionKey << i * 8 >>> 56);
      }
      DESKeySpec desKeySpec = new DESKeySpec(digestData);

      // Generate SecretKey instance from DESKeySpec
      SecretKey secretKey = skf.generateSecret(desKeySpec);

      c.init(2, secretKey, new IvParameterSpec(new byte[8]));

      // Initialize decoded strings array; each chunk after the first is preceded by a character holding its length
      String[] decoded = new String[2];
      int i = 0;
      String encodedSrc = "";
      int len = encodedSrc.length();
      char chunkLength = '8';
      int offset = -1;
      while (true) {
        offset++;
        decoded[i++] = bytesToString(c.doFinal(encodedSrc.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
        if ((offset += chunkLength) >= len) {
          break;
        }
        chunkLength = encodedSrc.charAt(offset);
      }
      decodedStrings = decoded;
      stringCache = new String[2];
      encoder = new Encoder();
    } catch (Throwable undeclared$) {
      throw rethrowUnchecked(undeclared$);
    }
  }

  public static byte[] encode(long salt, byte[] data) {
    // Decode the input salt
    long seed = key ^ salt ^ 0x6632fb8d09d6L;
    return transform(data, 0, data.length, seed);
  }

  /**
   * Runs the codec over a range of the data, with parameters derived from the seed.
   */
  public static byte[] transform(byte[] data, int offset, int length, long seed) {
    try {
      long mixedSeed = key ^ seed;
      long derived = mixedSeed ^ 0x728944113da8L;
      int high = (int) (derived >>> 32);
      char middle = (char) (derived << 32 >>> 48);
      char low = (char) (derived << 48 >>> 48);
      int code = computeCode();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try {
        encoder.encode(data, offset, high, middle, length, low, byteArrayOutputStream);
      } catch (Exception exception) {
        throw new CryptoException(lookupString(6094, 0x5a4c2b68bc85ec5cL ^ mixedSeed) + exception.getMessage(), exception);
      }
      try {
        byte[] encoded = byteArrayOutputStream.toByteArray();
        int mode = code;
        if (mixedSeed >= 0L) {
          if (mode != 0) {
            return encoded;
          }
          mode = 3;
        }
        FlowToken.set(new FlowToken[mode]);
        return encoded;
      } catch (Exception exception) {
        throw passThrough(exception);
      }
    } catch (Throwable undeclared$) {
      throw rethrowUnchecked(undeclared$);
    }
  }

  /**
   * Decodes the string with parameters derived from the given key parts.
   */
  public static byte[] decodeBytes(int decodeOffset, char decodeBase, String data, char subs) {
    long seed = ((long) decodeOffset << 32 | (long) decodeBase << 48 >>> 32 | (long) subs << 48 >>> 48) ^ key;
    long derived = seed ^ 0x1114672c8407L;
    int high = (int) (derived >>> 32);
    char middle = (char) (derived << 32 >>> 48);
    char low = (char) (derived << 48 >>> 48);
    try {
      return encoder.decode(high, data, middle, low, 0, data.length());
    } catch (Exception exception) {
      throw new DecodeException(lookupString(9055, 0xaaf579fa1e5a181L ^ seed) + exception.getMessage(), exception);
    }
  }

  /**
   * Sets the mode flag.
   * @param mode the new mode
   */
  public static void setMode(int mode) {
    StringDecoder.mode = mode;
  }
  
  /**
   * Gets the mode flag.
   * @return the current mode
   */
  public static int getMode() {
    return StringDecoder.mode;
  }

  /**
   * Returns 62 while the mode is 0, otherwise 0.
   */
  public static int computeCode() {
    try {
      int mode = getMode();
      try {
        if (mode == 0) {
          return 62;
        }
        return 0;
      } catch (CryptoException cryptoException) {
        throw passThrough(cryptoException);
      }
    } catch (Throwable undeclared$) {
      throw rethrowUnchecked(undeclared$);
    }
  }

  private static Exception passThrough(Exception exception) {
    return exception;
  }

  private static String bytesToString(byte[] b) {
    // Decodes one-, two- and three-byte UTF-8 style sequences.
    char[] c = new char[b.length];
    int len = 0;
    for (int i = 0, i_max = c.length; i < i_max; i++) {
      int bval;
      if ((bval = b[i] & 0xFF) < 192) {
        c[len++] = (char) bval;
      } else if (bval < 224) {
        c[len++] = (char) (((bval & 31) << 6) | (b[++i] & 63));
      } else if (i < i_max - 2) {
        c[len++] = (char) (((bval & 15) << 12) | ((b[++i] & 63) << 6) | (b[++i] & 63));
      }
    }
    return new String(c, 0, len);
  }

  private static String lookupString(int index, long seed) {
    try {
      int code = (index ^ ((int) (seed & 32767L)) ^ 0x362);
      if (stringCache[code] == null) {
        Object[] enc = null;
        try {
          Long candidate = null;
          Thread currThread = Thread.currentThread();
          candidate = currThread.getId();
  
          // Check if we have already generated a Cipher object
          // and associated SecretKeyFactory for the current thread.
          enc = (Object[]) cipherCache.get(candidate);
  
          // No objects have been created for the current thread;
          // this is the first time we are being here.
          if (enc == null) {
            // Create Cipher object and associated SecretKeyFactory and IV spec
            enc = new Object[] {Cipher.getInstance("DES/CBC/PKCS5Padding"),
                                SecretKeyFactory.getInstance("DES"),
                                new IvParameterSpec(new byte[8])};
  
            // Add to cipher cache
            cipherCache.put(candidate, enc);
          }
        } catch (Exception exception) {
          throw new RuntimeException("", exception);
        }
        // Generate DESKeySpec from long
        byte[] digestData = new byte[8];
        digestData[0] = (byte) (seed >>> 56);
        for (int i = 1; i < 8; i++) {
          digestData[i] = (byte) (seed << i * 8 >>> 56);
        }
        DESKeySpec desKeySpec = new DESKeySpec(digestData);

        // Generate SecretKey instance from DESKeySpec
        SecretKey secretKey = ((SecretKeyFactory) enc[1]).generateSecret(desKeySpec);

        // Decrypt
        ((Cipher) enc[0]).init(2, secretKey, (IvParameterSpec) enc[2]);

        byte[] bytes = decodedStrings[code].getBytes("ISO-8859-1");
        stringCache[code] = bytesToString(((Cipher) enc[0]).doFinal(bytes));
      }
      return stringCache[code];
    } catch (Throwable undeclared$) {
      throw rethrowUnchecked(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
    throw (T) exception;
  }
}
