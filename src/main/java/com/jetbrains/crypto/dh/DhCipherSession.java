/*
 * Wraps a Codec engine as a CryptoEngine, and when a DhPublicParams key with a non-null public
 * exponent is installed while the shared FlowToken state is set, transform runs each block through
 * a blinded path: a value r is built with DhMath.compute and applied to the input through
 * reflectively resolved methods, the engine processes the blinded value, the factor from
 * DhMath.combine is applied, and the outcome is checked against the input. In every other case
 * blocks go straight through engine.process. The static initializer fills modulus and the string
 * table that decryptString reads. The static state array is shared by every instance; init and
 * transform read it, and transform may replace it. Each long argument is XOR-masked and then split
 * into an int and two chars before it is passed on.
 */
package com.jetbrains.crypto.dh;

import com.intellij.ide.protection.FlowToken;
import com.intellij.ide.protection.runtime.KeyProvider;
import com.intellij.ide.protection.runtime.ReflectiveCalls;
import com.jetbrains.crypto.keys.DhPublicParams;
import com.jetbrains.crypto.keys.EncryptedKeyPair;
import com.jetbrains.crypto.keys.KeyExchangeHolder;
import com.jetbrains.crypto.CryptoEngine;
import com.jetbrains.crypto.KeyDerivation;
import com.jetbrains.crypto.SessionParams;
import com.jetbrains.cryptomath.DhMath;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DhCipherSession implements CryptoEngine {

    /**
     * Receives every init call first, so it is configured even when init returns early, and it
     * does all block conversion and processing.
     */
    private Codec engine = new Codec();
    /**
     * Set only by init, either from engineParams or from a KeyExchangeHolder's key pair; the casts
     * throw ClassCastException for any other non-null type.
     */
    private EncryptedKeyPair cipherKey;
    /**
     * Read only by the blinded path of transform, which passes it to DhMath.compute.
     */
    private SecureRandom random;
    static {
        try {
            // k serves as the DES key for the string segments below and as the second argument to
            // ReflectiveCalls.method further down.
            long k = KeyProvider.lookup(7813284431361267493L, 6367560712806991599L, null).resolve(12964862780546L) ^ 0xe1100c76e76L;
            FlowToken[] tokens = new FlowToken[1];
            // threadParams and state are set before any other step, so decryptString's per-thread
            // cache exists and state is non-null from class load onward.
            threadParams = new HashMap<>(13);
            setState(tokens);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            byte[] key = new byte[8];
            // Splits k big-endian: key[i] is byte i counted from the top, so key[1] is (k << 8)
            // >>> 56, the second-highest byte.
            key[0] = (byte) (k >>> 56);
            int i = 1;
            while (i < 8) {
                key[i] = (byte) (k << 8 * i >>> 56);
                i++;
            }
            cipher.init(2, factory.generateSecret(new DESKeySpec(key)), new IvParameterSpec(new byte[8]));
            String[] strings = new String[2];
            int count = 0;
            String str = "";
            int length = str.length();
            // each segment is preceded by a char holding its length; the first length is fixed
            char segmentLength = '8';
            int start = -1;
            while (true) {
                start++;
                // start is incremented before the substring so the length char is skipped; the
                // chars are taken as ISO-8859-1 bytes (one byte per char), decrypted, decoded and
                // interned in order. strings has two slots, so the data may hold at most two
                // segments.
                strings[count++] = decodeModifiedUtf8(cipher.doFinal(str.substring(start, start + segmentLength).getBytes("ISO-8859-1"))).intern();

                if ((start += segmentLength) >= length) {
                    break;
                }
                segmentLength = str.charAt(start);
            }
            encryptedStrings = strings;
            // Lazy cache parallel to encryptedStrings, filled one index at a time by
            // decryptString.
            decryptedStrings = new String[2];
            Object[] args = ReflectiveCalls.ofLong(1L);
            Method factoryMethod = ReflectiveCalls.method(935555835627833112L, k);
            BigInteger value;
            try {
                // Invoked with a null receiver, so the resolved method is static; unwrapping
                // InvocationTargetException lets the method's own exception propagate, a pattern
                // repeated for every reflective call here.
                value = (BigInteger) factoryMethod.invoke(null, args);

            } catch (InvocationTargetException exc) {
                throw exc.getTargetException();
            }
            modulus = value;
        } catch (Throwable exc) {
            // Any failure makes class initialization fail, so the class cannot be used afterwards.
            throw sneakyThrow(exc);
        }
    }
    /**
     * Used by transform as the base for DhMath.compute and as the argument of the exponent call.
     */
    private static final BigInteger modulus;
    private static FlowToken[] state;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    @Override
    public void init(boolean forEncryption, long params, SessionParams engineParams) {
        // Read once; whether it is null decides between the short path and installing a key.
        FlowToken[] state = getState();
        this.engine.init(forEncryption, engineParams, params ^ 0x5acfbdcbd0a4L);
        boolean isHolder = engineParams instanceof KeyExchangeHolder;
        if (state == null) {
            // without a flow token the key is left untouched and no random source is kept
            if (isHolder) {
                this.random = KeyDerivation.deriveRandom(params ^ 0xdb06fe36488L);
            }
            this.random = null;
            return;
        }
        // With a holder and a DhPublicParams key, the holder's random is kept and init returns
        // unless params is 0; with any other key, random is null and init returns when params > 0.
        // Otherwise it falls through, so params = 0 with a DhPublicParams key replaces the
        // holder's random with a derived one.
        if (isHolder) {
            KeyExchangeHolder exchangeParams = (KeyExchangeHolder) engineParams;
            this.cipherKey = (EncryptedKeyPair) exchangeParams.getKeyPair();
            if (this.cipherKey instanceof DhPublicParams) {
                this.random = exchangeParams.getRandom() ;
                if (params != 0) {
                    return;
                }
            } else {
                this.random = null;
                if (params > 0) {
                    return;
                }
            }
        } else {
            // Without a holder, engineParams itself is the key.
            this.cipherKey = (EncryptedKeyPair) engineParams;
        }
        // Reached for a non-holder key or when the holder branch did not return.
        if (this.cipherKey instanceof DhPublicParams) {
            this.random = KeyDerivation.deriveRandom(params ^ 0xdb06fe36488L);
        } else {
            this.random = null;
        }
    }

    @Override
    public int getInputBlockSize(long params) {
        return this.engine.getInputBlockSize(params ^ 0x6f549b3f5d86L);
    }

    @Override
    public int getOutputBlockSize(long params) {
        params ^= 0x24198eb63a4fL;
        // After the XOR, the top 32 bits become the int, bits 31..16 the first char and bits 15..0
        // the second; 0x0000000500020003 gives 5, 2 and 3.
        return this.engine.getOutputBlockSize((int) (params >>> 32), (char) (params << 32 >>> 48), (char) (params << 48 >>> 48));
    }

    @Override
    public byte[] transform(byte[] block, int offset, long transformType, int length) {
        try {
            BigInteger result;
            // One transformType yields three triples under different masks plus combineKey and
            // finishKey, and it is also passed to every ReflectiveCalls.method lookup below.
            long n = transformType ^ 0x5246337e6b05L;
            int transformId = (int) (n >>> 32);
            char transformHigh = (char) (n << 32 >>> 48);
            char transformLow = (char) (n << 48 >>> 48);
            n = transformType ^ 0x715cbaab5a9aL;
            int blindId = (int) (n >>> 32);
            char blindHigh = (char) (n << 32 >>> 48);
            char blindLow = (char) (n << 48 >>> 48);
            n = transformType ^ 0x765de5cdf6dfL;
            int processId = (int) (n >>> 32);
            char processHigh = (char) (n << 32 >>> 48);
            char processLow = (char) (n << 48 >>> 48);

            long combineKey = transformType ^ 0x695fddcc9d48L;
            long finishKey = transformType ^ 0x2651f87aaaecL;
            FlowToken[] state = getState();
            // With state set, a key must have been installed by init.
            if (state != null && this.cipherKey == null) {
                throw new IllegalStateException(decryptString(23262, 0x4e405f25eba93d19L ^ transformType));
            }
            // Converted before branching, so both paths process the same BigInteger.
            BigInteger input = this.engine.convertInput(transformId, block, offset, transformHigh, transformLow, length);
            if (state != null && this.cipherKey instanceof DhPublicParams) {
                DhPublicParams params = (DhPublicParams) this.cipherKey;
                BigInteger p = params.getPublicExponent();
                if (p != null) {
                    BigInteger g = params.getModulus();
                    BigInteger base = DhCipherSession.modulus;
                    Object[] exponentArgs = ReflectiveCalls.single(DhCipherSession.modulus);
                    // Invoked on g with modulus as argument; its result feeds DhMath.compute as
                    // the exponent.
                    Method exponentMethod = ReflectiveCalls.method(-1824806211171273526L, transformType);
                    BigInteger exponent;
                    try {
                        exponent = (BigInteger) exponentMethod.invoke(g, exponentArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    BigInteger r = DhMath.compute(base, blindId, exponent, this.random, blindHigh, blindLow);
                    Object[] raiseArgs = ReflectiveCalls.pair(p, g);
                    Method raiseMethod = ReflectiveCalls.method(-1822215250913517054L, transformType);
                    Object raised;
                    try {
                        // raiseMethod uses the same id and arguments (p, g) as checkMethod, so the
                        // same operation is applied to r here and to the result later.
                        raised = raiseMethod.invoke(r, raiseArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    Object[] productArgs = ReflectiveCalls.single(input);
                    Method productMethod = ReflectiveCalls.method(-1822132881632249645L, transformType);
                    Object product;
                    try {
                        // productMethod and restoreMethod share an id, as do reduceMethod and
                        // resultMethod, so input and processed each go through the same two steps:
                        // a call with one value, then a call with g.
                        product = productMethod.invoke(raised, productArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    Object[] reduceArgs = ReflectiveCalls.single(g);
                    Method reduceMethod = ReflectiveCalls.method(-1822326881625912261L, transformType);
                    BigInteger blinded;
                    try {
                        blinded = (BigInteger) reduceMethod.invoke(product, reduceArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    // The engine sees only the blinded value, never input itself.
                    BigInteger processed = this.engine.process(processId, processHigh, processLow, blinded);
                    Object[] restoreArgs = ReflectiveCalls.single(DhMath.combine(g, combineKey, r));
                    Method restoreMethod = ReflectiveCalls.method(-1822132881632249645L, transformType);
                    Object restored;
                    try {
                        restored = restoreMethod.invoke(processed, restoreArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    Object[] resultArgs = ReflectiveCalls.single(g);
                    Method resultMethod = ReflectiveCalls.method(-1822326881625912261L, transformType);
                    try {
                        result = (BigInteger) resultMethod.invoke(restored, resultArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    // the result is accepted only if it maps back onto the input
                    Object[] checkArgs = ReflectiveCalls.pair(p, g);
                    Method checkMethod = ReflectiveCalls.method(-1822215250913517054L, transformType);
                    Object check;
                    try {
                        check = checkMethod.invoke(result, checkArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    Object[] equalsArgs = ReflectiveCalls.single(check);
                    Method equalsMethod = ReflectiveCalls.method(-1822528782944927099L, transformType);
                    boolean verified;
                    try {
                        verified = (Boolean) equalsMethod.invoke(input, equalsArgs);
                    } catch (InvocationTargetException exc) {
                        throw exc.getTargetException();
                    }
                    if (!verified) {
                        throw new IllegalStateException(decryptString(14228, 0x56b607eaf0315052L ^ transformType));
                    }
                } else {
                    result = this.engine.process(processId, processHigh, processLow, input);
                }
            } else {
                result = this.engine.process(processId, processHigh, processLow, input);
            }
            // Both paths end here, converting the BigInteger result with finishKey.
            byte[] out = this.engine.convertOutput(finishKey, result);
            FlowToken[] next = FlowToken.current();
            // transformType >= 0 with no current token returns without touching state; >= 0 with a
            // token replaces state with a new four-element array; a negative transformType stores
            // FlowToken.current() as is, and if that is null, later init and transform calls take
            // the short path.
            if (transformType >= 0L) {
                if (next == null) {
                    return out;
                }
                next = new FlowToken[4];
            }
            setState(next);
            return out;
        } catch (Throwable exc) {
            throw sneakyThrow(exc);
        }
    }

    /**
     * Static: a change here affects every instance at once.
     */
    public static void setState(FlowToken[] state) {
        DhCipherSession.state = state;
    }

    public static FlowToken[] getState() {
        return state;
    }
    /**
     * Decodes one-, two- and three-byte forms; lead bytes below 0xc0 are copied as chars. For 0xc3
     * 0xa9: (0x03 << 6) | 0x29 gives 0xe9. A three-byte lead with fewer than two bytes after it is
     * dropped.
     */
    private static String decodeModifiedUtf8(byte[] array) {
        int utfLength = array.length;
        int count = 0;
        int lead;
        int value;
        char bits;
        // Sized to the byte count, since each char takes at least one byte.
        char[] chars = new char[utfLength];
        for (int i = 0; i < utfLength; i++) {
            lead = 0xff & array[i];
            if (lead >= 0xc0) {
                if (lead < 0xe0) {
                    bits = (char) lead;
                    bits &= 0x1f;
                    value = (bits << 6);

                    bits = (char) (array[++i] & 0x3f);
                    value |= bits;
                    chars[count++] = (char) value;
                } else if (i < utfLength - 2) {
                    bits = (char) lead;
                    bits &= 0x0f;
                    value = (bits << 12);

                    bits = (char) (array[++i] & 0x3f);
                    value |= bits << 6;

                    bits = (char) (array[++i] & 0x3f);
                    value |= bits;
                    chars[count++] = (char) value;
                }
            } else {
                chars[count++] = (char) lead;
            }
        }
        return new String(chars, 0, count);
    }

    private static String decryptString(int key, long token) {
        int ID;
        try {
            // ID mixes key, the low 15 bits of token and a constant, and must land on an index of
            // encryptedStrings.
            ID = key ^ (int) (token & 0x7fff) ^ 0x11f;
            if (decryptedStrings[ID] == null) {
                Object[] cipher;
                try {
                    Long currentID = Thread.currentThread().getId();
                    // Cipher objects carry state between init and doFinal, so each thread gets its
                    // own Cipher, factory and IV, cached under its thread id.
                    cipher = (Object[]) threadParams.get(currentID);
                    if (cipher == null) {
                        cipher = new Object[3];
                        cipher[0] = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
                        cipher[1] = javax.crypto.SecretKeyFactory.getInstance("DES");
                        cipher[2] = new javax.crypto.spec.IvParameterSpec(new byte[8]);
                        threadParams.put(currentID, cipher);
                    }
                } catch (Exception exc) {
                    throw new RuntimeException("", exc);
                }
                byte[] keyBytes = new byte[8];
                // Same big-endian split as in the static initializer, here applied to token.
                keyBytes[0] = (byte) (token >>> 56);
                for (int i = 1; i < 8; i++) {
                    keyBytes[i] = (byte) (token << 8 * i >>> 56);
                }
                DESKeySpec keySpec = new DESKeySpec(keyBytes);
                SecretKey secretKey = ((SecretKeyFactory) cipher[1]).generateSecret(keySpec);
                ((Cipher) cipher[0]).init(2, secretKey, (IvParameterSpec) cipher[2]);
                byte[] encrypted = encryptedStrings[ID].getBytes("ISO-8859-1");
                // Cached, so a later call that maps to the same ID returns this string whatever
                // token it passes.
                decryptedStrings[ID] = decodeModifiedUtf8(((Cipher) cipher[0]).doFinal(encrypted));
            }
            return decryptedStrings[ID];
        } catch (Throwable exc) {
            throw sneakyThrow(exc);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass through too; the RuntimeException
        // return type lets callers write throw sneakyThrow(exc) and satisfy the compiler.
        throw (T) thrown;
    }
    /**
     * Raw map from a thread id Long to an Object[3] holding Cipher, SecretKeyFactory and
     * IvParameterSpec, created in the static initializer before any lookup.
     */
    private static final Map threadParams;
}
