package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.cyrovo.zhuangzhu.bean.User;
import com.obvezo.lifecycle.LifecycleDispatcher;

public class App extends android.support.multidex.MultiDexApplication {
    /**
     * 存储时使用的KEY
     */
    private static final String USER_KEY = App.class.getCanonicalName() + ".user";
    private static final String TOKEN_KEY = App.class.getCanonicalName() + ".token";
    private static App instance;
    protected static Activity currentActivity;

    private User user;
    private String token;
    private com.google.gson.Gson gson;
    private com.squareup.leakcanary.RefWatcher component;

    protected static boolean isForeground = false;
    protected static Handler handler = new Handler();

    public static App getInstance() {
        return instance;
    }

    private void initComponents() {
        component = com.squareup.leakcanary.LeakCanary.install(this);

        com.obvezo.AppEnvironment.init(this);

        ShareSDK.initSDK(getApplicationContext());

        ActivityTracker activityTracker = new ActivityTracker();
        activityTracker.setListener(new OnForegroundChangeListener() {
            @Override
            public void onForegroundChanged(boolean isForeground) {
            }
        });
        LifecycleDispatcher.register(this, activityTracker);

        ToastManager.init(getApplicationContext());
    }

    /**
     * 设置登录状态信息
     */
    public synchronized void setUser(User user) {
        this.user = user;
        com.obvezo.PaperStorage.save(USER_KEY, user);
    }

    public synchronized void setToken(String token) {
        this.token = token;
        com.obvezo.PaperStorage.save(TOKEN_KEY, token);
    }

    public synchronized com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }

    public synchronized User getCurrentUser() {
        if (user == null) {
            user = (User) com.obvezo.PaperStorage.load(USER_KEY);
        }
        return user;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = (String) com.obvezo.PaperStorage.load(TOKEN_KEY);
        }
        return token;
    }

    public synchronized void logout() {
        this.token = null;
        this.user = null;
        com.obvezo.PaperStorage.delete(USER_KEY);
        com.obvezo.PaperStorage.delete(TOKEN_KEY);
    }

    public synchronized boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public com.squareup.leakcanary.RefWatcher getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        initComponents();
    }

    @Override
    public void onTerminate() {
        ToastManager.release();
        super.onTerminate();
    }
}
