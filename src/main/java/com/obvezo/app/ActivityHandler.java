/*
 * PausableHandler that forwards to a BaseHandlerActivity through a weak reference, so a pending or
 * queued message does not keep the activity alive. Once the activity is collected, paused messages
 * are dropped and live ones are ignored.
 */
package com.obvezo.app;

import android.os.Message;

import com.obvezo.PausableHandler;

import java.lang.ref.WeakReference;

class ActivityHandler extends PausableHandler {

    private WeakReference<BaseHandlerActivity> activityRef;

    public ActivityHandler(BaseHandlerActivity activity) {
        activityRef = new WeakReference<BaseHandlerActivity>(activity);
    }

    @Override
    protected boolean shouldQueue(Message message) {
        BaseHandlerActivity activity = activityRef.get();
        return activity != null && activity.shouldQueue(message);
    }

    @Override
    protected void processMessage(Message message) {
        BaseHandlerActivity activity = activityRef.get();
        if (activity != null) {
            activity.dispatchMessage(message);
        }
    }
}
