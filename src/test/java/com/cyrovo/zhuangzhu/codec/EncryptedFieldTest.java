package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.cyrovo.zhuangzhu.bean.Charger;
import com.google.gson.Gson;
import com.obvezo.xxtea.Tea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        return Base64.encodeToString(Tea.encryptByDefaultKey(plain.getBytes()), Base64.NO_WRAP);
    }
}
