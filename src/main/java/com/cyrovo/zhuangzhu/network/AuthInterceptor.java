package com.cyrovo.zhuangzhu.network;

import a.ac;
import a.ad;
import a.ap;
import a.ar;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.DeviceInfo;

import java.io.IOException;

/**
 * 添加 Token 到请求头
 */
final class AuthInterceptor implements ac {
    @Override
    public ar a(ad chain) throws IOException {
        // The device value goes on every request. TOKEN is added only when App returns a non-null
        // token.
        ap request = chain.a().e().b("device", DeviceInfo.getDevice());
        String token = App.getInstance().getToken();
        if (token != null) {
            request.b("TOKEN", token);
        }
        return chain.a(request.a());
    }
}
