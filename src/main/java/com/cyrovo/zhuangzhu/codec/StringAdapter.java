package com.cyrovo.zhuangzhu.codec;

import android.util.Base64;

import com.a.a.d.a_2;
import com.a.a.d.c_2;
import com.a.a.s;
import com.obvezo.xxtea.Tea;

import java.io.IOException;

public class StringAdapter extends s {

    /**
     * Same decoding as IntegerAdapter without the number parse, so any decrypted text is accepted.
     */
    public String readString(a_2 reader) throws IOException {
        String encode = reader.h();
        byte[] decode = Base64.decode(encode, Base64.DEFAULT);
        return new String(Tea.decryptByDefaultKey(decode));
    }

    public void writeString(c_2 writer, String value) throws IOException {

    }

    @Override
    public Object read(a_2 reader) throws IOException {
        return readString(reader);
    }

    @Override
    public void write(c_2 writer, Object value) throws IOException {
        // A non-String value fails here with ClassCastException.
        writeString(writer, (String) value);
    }
}
