/*
 * Application entry point that sets up shared libraries and holds the logged-in user and token.
 * onCreate stores the singleton, then initComponents runs setup, including the activity tracker
 * and ToastManager. User and token are cached in fields, loaded lazily from PaperStorage on first
 * read, and written through on every set. The static currentActivity, isForeground and handler are
 * shared with ActivityTracker, which writes them.
 */
package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.cyrovo.zhuangzhu.bean.User;
import com.google.gson.Gson;
import com.obvezo.AppEnvironment;
import com.obvezo.PaperStorage;
import com.obvezo.lifecycle.LifecycleDispatcher;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class App extends MultiDexApplication {
    /**
     * 存储时使用的KEY
     */
    private static final String USER_KEY = App.class.getCanonicalName() + ".user";
    /**
     * Both storage keys are built from this class's canonical name plus a suffix, so user and
     * token never share a key.
     */
    private static final String TOKEN_KEY = App.class.getCanonicalName() + ".token";
    private static App instance;
    protected static Activity currentActivity;

    private User user;
    private String token;
    private Gson gson;
    private RefWatcher refWatcher;

    protected static boolean isForeground = false;
    protected static Handler handler = new Handler();

    public static App getInstance() {
        return instance;
    }

    private void initComponents() {
        refWatcher = LeakCanary.install(this);

        AppEnvironment.init(this);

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
        PaperStorage.save(USER_KEY, user);
    }

    public synchronized void setToken(String token) {
        this.token = token;
        PaperStorage.save(TOKEN_KEY, token);
    }

    public synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public synchronized User getCurrentUser() {
        // A null field means not yet loaded, so a missing stored user is looked up in PaperStorage
        // again on every call.
        if (user == null) {
            user = (User) PaperStorage.load(USER_KEY);
        }
        return user;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = (String) PaperStorage.load(TOKEN_KEY);
        }
        return token;
    }

    public synchronized void logout() {
        // Clears both the cached fields and the stored copies, so the lazy getters cannot reload
        // the old session.
        this.token = null;
        this.user = null;
        PaperStorage.delete(USER_KEY);
        PaperStorage.delete(TOKEN_KEY);
    }

    public synchronized boolean isLogin() {
        // Login is judged by the token alone; a stored user with an empty or missing token still
        // counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any setup runs, so getInstance returns this object from here on.
        instance = this;

        initComponents();
    }

    @Override
    public void onTerminate() {
        ToastManager.release();
        super.onTerminate();
    }
}
