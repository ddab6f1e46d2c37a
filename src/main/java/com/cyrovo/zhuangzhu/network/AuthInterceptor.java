/*
 * Copies each outgoing request with a device header added, and with a TOKEN header too when the
 * app holds a non-null token. The copy then goes down the OkHttp chain, and the token is read
 * fresh on every request.
 */
package com.cyrovo.zhuangzhu.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.DeviceInfo;

import java.io.IOException;

/**
 * 添加 Token 到请求头
 */
final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().addHeader("device", DeviceInfo.getDevice());
        String token = App.getInstance().getToken();
        if (token != null) {
            request.addHeader("TOKEN", token);
        }
        return chain.proceed(request.build());
    }
}
