package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.cyrovo.zhuangzhu.bean.User;
import com.obvezo.lifecycle.LifecycleDispatcher;

public class App extends android.support.b.e {
    /**
     * 存储时使用的KEY
     */
    private static final String USER_KEY = App.class.getCanonicalName() + ".user";
    private static final String TOKEN_KEY = App.class.getCanonicalName() + ".token";
    private static App instance;
    protected static Activity currentActivity;

    private User user;
    private String token;
    private com.a.a.e gson;
    private com.d.a.b_2 component;

    protected static boolean isForeground = false;
    protected static Handler handler = new Handler();

    public static App getInstance() {
        return instance;
    }

    private void initComponents() {
        component = com.d.a.a_2.a(this);

        com.obvezo.Initializer.init(this);

        com.d.a.a_2.a(this);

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
        com.obvezo.Storage.put(USER_KEY, user);
    }

    public synchronized void setToken(String token) {
        this.token = token;
        com.obvezo.Storage.put(TOKEN_KEY, token);
    }

    public synchronized com.a.a.e getGson() {
        if (gson == null) {
            gson = new com.a.a.e();
        }
        return gson;
    }

    public synchronized User getUser() {
        if (user == null) {
            user = (User) com.obvezo.Storage.get(USER_KEY);
        }
        return user;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = (String) com.obvezo.Storage.get(TOKEN_KEY);
        }
        return token;
    }

    public synchronized void logout() {
        this.token = null;
        this.user = null;
        com.obvezo.Storage.remove(USER_KEY);
        com.obvezo.Storage.remove(TOKEN_KEY);
    }

    public synchronized boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public com.d.a.b_2 getComponent() {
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
