/*
 * Gson adapter for encrypted string fields. The JSON string is Base64-decoded, decrypted with
 * Tea's default key and turned back into text using the platform default charset.
 */
package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.obvezo.xxtea.Tea;

import java.io.IOException;

public class StringAdapter extends TypeAdapter {

    public String readString(JsonReader reader) throws IOException {
        // A JSON null token makes nextString throw IllegalStateException, so only string or number
        // tokens reach the decoding steps.
        String encode = reader.nextString();
        byte[] decode = Base64.decode(encode, Base64.DEFAULT);
        return new String(Tea.decryptByDefaultKey(decode));
    }

    public void writeString(JsonWriter writer, String value) throws IOException {

    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readString(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeString(writer, (String) value);
    }
}
