package com.cyrovo.zhuangzhu.network;

import a.ae;
import a.ah;
import a.ai;
import a.aj;
import a.aq;

import com.obvezo.utils.ImageSize;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * Every client built here carries AuthInterceptor and the platform hostname check. Each of the
     * three builder calls is given 30 seconds.
     */
    public static ai createHttpClient() {
        aj builder = new aj();
        builder.a(30, TimeUnit.SECONDS);
        builder.c(30, TimeUnit.SECONDS);
        builder.b(30, TimeUnit.SECONDS);
        builder.a().add(new AuthInterceptor());
        builder.a(new PlatformHostnameVerifier());
        return builder.b();

    }

    /**
     * Null stays null instead of becoming the text "null". Any other value is sent as its
     * String.valueOf text.
     */
    public static aq createTextBody(Object val) {
        return (val == null) ? null : createTextBody(String.valueOf(val));
    }

    public static aq createTextBody(String val) {
        return (val == null) ? null : aq.create(ae.a("text/plain"), val);
    }

    /**
     * The part is always labelled image/jpeg, whatever the file holds. A non-null listener makes
     * FileRequestBody compress the file before sending.
     */
    public static ah createFilePart(String key, File file, ImageSize progressListener) {
        return ah.a(key, file.getName(), new FileRequestBody(ae.a("image/jpeg"), file, progressListener));
    }
}
