/*
 * Builds Retrofit service proxies for the app's four HTTP interfaces. Each proxy parses JSON with
 * Gson and exposes calls through the RxJava call adapter. LoginApi and ZzApi talk to
 * ApiConfig.webHost, while StationApi and PlugApi go to ApiConfig.apiHost, so moving an interface
 * to another host means changing its baseUrl here. The methods are independent and hold no state:
 * nothing is cached, and each call builds a new Retrofit and asks HttpUtils for a new client.
 */
package com.cyrovo.zhuangzhu.api;

import com.cyrovo.zhuangzhu.ApiConfig;
import com.cyrovo.zhuangzhu.network.HttpUtils;
import com.cyrovo.zhuangzhu.ui.login.LoginApi;
import com.cyrovo.zhuangzhu.ui.main.StationApi;
import com.cyrovo.zhuangzhu.ui.main.ZzApi;
import com.cyrovo.zhuangzhu.ui.main.plug.PlugApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    /**
     * Retrofit rejects a base URL whose path does not end in "/", so webHost and apiHost must keep
     * that form or build() throws IllegalArgumentException.
     */
    public static LoginApi createLoginApi ()  {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.webHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpUtils.createHttpClient())
                .build();

        return retrofit.create(LoginApi.class);
    }

    public static StationApi createStationApi ()  {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpUtils.createHttpClient())
                .build();

        return retrofit.create(StationApi.class);
    }

    public static ZzApi createZzApi ()  {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.webHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpUtils.createHttpClient())
                .build();

        return retrofit.create(ZzApi.class);
    }

    public static PlugApi createPlugApi ()  {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.apiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpUtils.createHttpClient())
                .build();

        return retrofit.create(PlugApi.class);
    }
}
