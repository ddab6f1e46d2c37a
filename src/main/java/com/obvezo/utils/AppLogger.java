/*
 * Gates debug and error logging behind one shared level, and logs every message under a single
 * tag.
 */
package com.obvezo.utils;

import android.util.Log;

/**
 * Log wrapper gated by a level that follows android.util.Log's priorities: 0 logs everything, 7 and
 * above nothing.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static final AppLogger instance = new AppLogger();

    /**
     * Defaults to ASSERT (7), which is above DEBUG (3) and ERROR (6), so nothing is logged until
     * setLevel lowers it. For example, setLevel(Log.ERROR) lets error through but not log.
     */
    private int level = Log.ASSERT;

    public static AppLogger getInstance() {
        return instance;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public static void log(String message) {
        if (instance.level <= Log.DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void log(Throwable throwable) {
        if (instance.level <= Log.DEBUG) {
            Log.d(TAG, "", throwable);
        }
    }

    public static void error(Throwable throwable) {
        if (instance.level <= Log.ERROR) {
            Log.e(TAG, "", throwable);
        }
    }
}
