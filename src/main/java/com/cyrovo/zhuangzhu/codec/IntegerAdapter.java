/*
 * Gson adapter that turns an encrypted JSON string into an Integer. The string is Base64-decoded,
 * decrypted with Tea's default key, read as text in the platform charset and parsed as a decimal
 * integer.
 */
package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.obvezo.xxtea.Tea;

import java.io.IOException;

public class IntegerAdapter extends TypeAdapter {
    public Integer readInteger(JsonReader reader) throws IOException {
        String encode = reader.nextString();
        byte[] decode = Base64.decode(encode, Base64.DEFAULT);
        String plainText = new String(Tea.decryptByDefaultKey(decode));
        // Throws NumberFormatException if the decrypted text is not a plain decimal integer, and
        // that failure propagates out of Gson's parse.
        return Integer.parseInt(plainText);
    }

    public void writeInteger(JsonWriter writer, Integer value) throws IOException {

    }


    @Override
    public Object read(JsonReader reader) throws IOException {
        return readInteger(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeInteger(writer, (Integer) value);
    }
}
