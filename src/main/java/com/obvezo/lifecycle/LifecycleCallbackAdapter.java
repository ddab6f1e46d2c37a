/*
 * Wraps an ActivityLifecycleListener as platform ActivityLifecycleCallbacks, passing each of the
 * seven activity callbacks straight through. LifecycleDispatcher registers one adapter per
 * listener on API 14 and up.
 */
package com.obvezo.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class LifecycleCallbackAdapter implements Application.ActivityLifecycleCallbacks {

    private ActivityLifecycleListener listener;

    public LifecycleCallbackAdapter(ActivityLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        // Two adapters are equal when they wrap the same listener instance, so a fresh wrapper
        // matches one already held in any equals-based collection.
        return this == o || (o instanceof LifecycleCallbackAdapter && ((LifecycleCallbackAdapter) o).listener == listener);
    }

    @Override
    public int hashCode() {
        // Hashes the listener to stay consistent with equals; a null listener throws here.
        return listener.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        listener.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        listener.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        listener.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        listener.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        listener.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        listener.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        listener.onActivityStopped(activity);
    }
}
