/*
 * Keeps a list of live activities in creation order and publishes the newest one as
 * App.currentActivity. It also turns resume and pause callbacks into a delayed foreground flag.
 * App registers it with LifecycleDispatcher. Created and destroyed events keep the list and the
 * current activity in step. Resumed and paused events schedule a change of App.isForeground, plus
 * a listener call, on App.handler 300 ms later.
 */
package com.cyrovo.zhuangzhu;

import android.app.Activity;
import android.os.Bundle;

import com.obvezo.lifecycle.ActivityLifecycleListener;

import java.util.ArrayList;
import java.util.List;

class ActivityTracker implements ActivityLifecycleListener {
    OnForegroundChangeListener listener;
    List<Activity> activities = new ArrayList<Activity>();

    private void updateCurrentActivity() {
        Activity activity = null;
        try {
            // When the list is empty, get(-1) throws and the exception is swallowed, so the
            // current activity becomes null.
            activity = activities.get(activities.size() - 1);
        } catch (Exception e) {
        }
        App.currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        updateCurrentActivity();
    }

    public void setListener(OnForegroundChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchForeground(true);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchForeground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        updateCurrentActivity();
    }

    private Runnable pendingTask;

    private void dispatchForeground(final boolean foreground) {
        // 忽略前后台切换的异常情况
        // 当前台切换后台没多久是不认为切换的
        if (pendingTask != null) {
            App.handler.removeCallbacks(pendingTask);
        }
        // Any earlier pending change has already been cancelled above. For example, a pause while
        // in the foreground posts a false update; a resume within 300 ms cancels it and posts
        // nothing, because true already matches App.isForeground.
        if (foreground != App.isForeground) {
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    App.isForeground = foreground;
                    if (listener != null) {
                        listener.onForegroundChanged(foreground);
                    }
                }
            };
            App.handler.postDelayed(pendingTask, 300);
        }
    }
}
