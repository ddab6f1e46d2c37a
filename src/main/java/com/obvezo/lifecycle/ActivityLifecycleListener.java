/*
 * Each method receives the activity whose lifecycle changed. The Bundle arguments carry the saved
 * state at creation and the outgoing state when saving.
 */
package com.obvezo.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity callbacks of Application.ActivityLifecycleCallbacks, available on every API level.
 */
public interface ActivityLifecycleListener {
    /**
     * savedInstanceState is null on a fresh launch and holds the saved state on recreation.
     */
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
