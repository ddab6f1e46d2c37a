package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.a.a.d.a_2;
import com.a.a.d.c_2;
import com.a.a.s;
import com.obvezo.xxtea.Tea;

import java.io.IOException;

public class IntegerAdapter extends s {
    /**
     * Reads Base64 cipher text, decrypts it, and parses the result as a decimal int.
     */
    public Integer readInteger(a_2 reader) throws IOException {
        String encode = reader.h();
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decode = Base64.decode(encode, Base64.DEFAULT);
        // The decrypted bytes become text in the platform default charset.
        String plainText = new String(Tea.decryptByDefaultKey(decode));
        // Decrypted "42" gives 42, but " 42" or "" throws NumberFormatException.
        return Integer.parseInt(plainText);
    }

    public void writeInteger(c_2 writer, Integer value) throws IOException {

    }


    @Override
    public Object read(a_2 reader) throws IOException {
        return readInteger(reader);
    }

    @Override
    public void write(c_2 writer, Object value) throws IOException {
        // A non-Integer value fails here with ClassCastException.
        writeInteger(writer, (Integer) value);
    }
}
