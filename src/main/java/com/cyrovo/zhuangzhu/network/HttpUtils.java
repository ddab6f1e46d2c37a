/*
 * Static helpers that build the shared OkHttp client and the text and file parts of multipart
 * requests.
 */
package com.cyrovo.zhuangzhu.network;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import com.obvezo.utils.ImageSize;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * All three timeouts are 30 seconds. AuthInterceptor runs as an application interceptor on
     * every call, and hostnames are checked by PlatformHostnameVerifier.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.interceptors().add(new AuthInterceptor());
        builder.hostnameVerifier(new PlatformHostnameVerifier());
        return builder.build();

    }

    /**
     * Null gives null; anything else goes through String.valueOf, so the Integer 42 becomes the
     * text "42".
     */
    public static RequestBody createTextBody(Object val) {
        return (val == null) ? null : createTextBody(String.valueOf(val));
    }

    /**
     * A null value yields no body at all, not an empty one.
     */
    public static RequestBody createTextBody(String val) {
        return (val == null) ? null : RequestBody.create(MediaType.parse("text/plain"), val);
    }

    /**
     * The part is always labelled image/jpeg, whatever the file holds. A non-null maximum size makes
     * FileRequestBody compress the file before sending.
     */
    public static MultipartBody.Part createFilePart(String key, File file, ImageSize maxSize) {
        return MultipartBody.Part.createFormData(key, file.getName(), new FileRequestBody(MediaType.parse("image/jpeg"), file, maxSize));
    }
}
