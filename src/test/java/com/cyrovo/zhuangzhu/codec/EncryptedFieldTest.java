/*
 * Checks that a Charger read by Gson from JSON holds plain values when its chargerId, status and
 * parkStatus arrive as Base64 of XXTEA cipher text, while pos stays a plain number. The helpers
 * build that cipher text in the test itself: cipher Base64-encodes what encrypt returns, and
 * encrypt packs the bytes into little-endian words through words and runs the XXTEA rounds under a
 * fixed key.
 */
package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.cyrovo.zhuangzhu.bean.Charger;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;

/** Fields that the server sends as Base64 of XXTEA cipher text are read back as plain values. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedFieldTest {

    @Test
    public void encryptedFieldsAreDecrypted() {
        String json = "{\"chargerId\":\"" + cipher("CH-0017") + "\",\"status\":\"" + cipher("2")
                + "\",\"parkStatus\":\"" + cipher("70") + "\",\"pos\":3}";
        Charger charger = new Gson().fromJson(json, Charger.class);
        assertEquals("CH-0017", charger.getChargerId());
        assertEquals(2, charger.getStatus());
        assertEquals(70, charger.getParkStatus());
        assertEquals(3, charger.getPos());
    }

    private static String cipher(String plain) {
        return Base64.encodeToString(encrypt(plain.getBytes()), Base64.NO_WRAP);
    }

    /** XXTEA encryption under the server's key, the plain length added as a last little-endian word (what Tea reads). */
    private static byte[] encrypt(byte[] plain) {
        // The 16 key bytes become 4 words, so key[(p & 3) ^ e] always picks from indexes 0 to 3.
        int[] key = words(ByteBuffer.wrap("obvezo.xxtea.key".getBytes()));
        // Holds the plain text in whole words plus one word for its length: "CH-0017" has 7 bytes,
        // so n = (7 + 3) / 4 + 1 = 3.
        int n = (plain.length + 3) / 4 + 1;
        ByteBuffer bytes = ByteBuffer.allocate(n * 4).order(ByteOrder.LITTLE_ENDIAN);
        // The length goes at byte offset (n - 1) * 4; for 7 bytes that is offset 8, after the
        // zero-padded text in offsets 0 to 7.
        bytes.put(plain).putInt((n - 1) * 4, plain.length);
        int[] v = words(bytes);
        int sum = 0;
        // Fewer words get more rounds: n = 3 gives 6 + 17 = 23 rounds.
        for (int rounds = 6 + 52 / n; rounds > 0; rounds--) {
            sum += 0x9E3779B9;
            int e = (sum >>> 2) & 3;
            for (int p = 0; p < n; p++) {
                // Each word is mixed with its neighbours, wrapping around the ends, so every word
                // depends on every other after the rounds.
                int y = v[(p + 1) % n];
                int z = v[(p + n - 1) % n];
                v[p] += (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (key[(p & 3) ^ e] ^ z));
            }
        }
        // Writes the words back over the same little-endian buffer, so the returned array is the
        // cipher text in that byte order.
        bytes.asIntBuffer().put(v);
        return bytes.array();
    }

    private static int[] words(ByteBuffer bytes) {
        int[] words = new int[bytes.capacity() / 4];
        // clear() moves the position back to 0 after put(plain), so asIntBuffer covers the whole
        // buffer and not just the part after the text.
        bytes.order(ByteOrder.LITTLE_ENDIAN).clear();
        bytes.asIntBuffer().get(words);
        return words;
    }
}
