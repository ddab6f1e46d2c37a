/*
 * Decrypts byte arrays with XXTEA under the class's fixed key. The bytes become little-endian
 * words, the rounds are undone in reverse, and the last word is read as the plain length, checked
 * and used to cut the result. Empty input comes back as is; input of the wrong size, or whose
 * length word does not fit, gives null.
 */
package com.obvezo.xxtea;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads the server's protected fields: XXTEA (Corrected Block TEA) decryption under a fixed 128-bit key.
 * Bytes are read as 32-bit little-endian words. The cipher text ends with one more word that held the
 * plain length before encryption; it must fit the data and cuts the padding off.
 */
public final class Tea {
    /** The key of the server's protected fields: its 16 ASCII bytes as four words. */
    private static final int[] KEY = toWords("obvezo.xxtea.key".getBytes(Charset.forName("UTF-8")));

    private static final int DELTA = 0x9E3779B9;

    private Tea() {
    }

    /**
     * @return the plain bytes of data, or null when data is no cipher text under the key
     */
    public static byte[] decryptByDefaultKey(byte[] data) {
        if (data.length == 0) {
            return data;
        }
        if (data.length % 4 != 0 || data.length < 8) {
            return null;
        }
        int[] v = toWords(data);
        int n = v.length;
        // 16 bytes are 4 words and 6 + 52 / 4 = 19 rounds; 8 bytes give 32.
        int rounds = 6 + 52 / n;
        // The rounds run backwards: each word is taken back with the same mix of its neighbours that
        // encryption added, the last word of a round first.
        for (int sum = rounds * DELTA; rounds > 0; rounds--, sum -= DELTA) {
            int e = (sum >>> 2) & 3;
            for (int p = n - 1; p >= 0; p--) {
                int y = v[(p + 1) % n];
                int z = v[(p + n - 1) % n];
                v[p] -= (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (KEY[(p & 3) ^ e] ^ z));
            }
        }
        int room = (n - 1) * 4;
        int length = v[n - 1];
        // room is the byte count in front of the length word; for 16 bytes it is 12, so the length
        // must be 9 to 12, at most 3 padding bytes. A negative length fails too.
        if (length < room - 3 || length > room) {
            return null;
        }
        ByteBuffer plain = ByteBuffer.allocate(n * 4).order(ByteOrder.LITTLE_ENDIAN);
        plain.asIntBuffer().put(v);
        // Keeping only length bytes drops the padding and the length word.
        return Arrays.copyOf(plain.array(), length);
    }

    private static int[] toWords(byte[] bytes) {
        int[] words = new int[bytes.length / 4];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(words);
        return words;
    }
}
