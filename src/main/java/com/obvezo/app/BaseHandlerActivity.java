/*
 * Extends BaseFragmentActivity with a lazily built PausableHandler and reports lifecycle callbacks
 * to LifecycleDispatcher after super. The handler exists only once getHandler is first called.
 * From then on pause and resume bracket it as in BaseFragment, so messages arriving while the
 * activity is not resumed are queued per shouldQueue and replayed to dispatchMessage on resume.
 */
package com.obvezo.app;

import android.os.Bundle;
import android.os.Message;

import com.obvezo.PausableHandler;
import com.obvezo.lifecycle.LifecycleDispatcher;

public abstract class BaseHandlerActivity extends BaseFragmentActivity {

    private PausableHandler handler;

    protected boolean shouldQueue(Message message) {
        return true;
    }

    protected void dispatchMessage(Message message) {
    }

    /**
     * Created on first use; the null checks in onPause and onResume cover activities that never
     * ask for it.
     */
    protected PausableHandler getHandler() {
        if (handler == null) {
            handler = new ActivityHandler(this);
        }
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LifecycleDispatcher.getInstance().onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LifecycleDispatcher.getInstance().onActivityDestroyed(this);
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause so no message is handled while pausing.
        if (handler != null) {
            handler.pause();
        }
        super.onPause();
        LifecycleDispatcher.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.resume();
        }
        LifecycleDispatcher.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        LifecycleDispatcher.getInstance().onActivitySaveInstanceState(this, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleDispatcher.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleDispatcher.getInstance().onActivityStopped(this);
    }

}
