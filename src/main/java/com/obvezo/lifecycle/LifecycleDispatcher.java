package com.obvezo.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide fan-out of activity and fragment lifecycle events to registered listeners. Fragment
 * events always arrive through BaseFragment calls and go to every fragment listener. Activity
 * listeners take one of two paths, fixed by the API level. From API 14, register hands them to the
 * platform through LifecycleCallbackAdapter, and the dispatcher's own activity methods, still
 * called by BaseHandlerActivity, do nothing. Below API 14 they join an in-process list and those
 * calls are forwarded. Each dispatch works on a snapshot taken under the list lock.
 */
public class LifecycleDispatcher implements ActivityLifecycleListener, FragmentLifecycleListener{

    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final LifecycleDispatcher instance = new LifecycleDispatcher();

    /**
     * Fixed for the process; true only below API 14, where Application offers no activity
     * lifecycle callbacks.
     */
    private static final boolean useLegacyDispatch =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    /**
     * The activity list is filled only on the legacy path; each list serves as its own lock.
     */
    private List<ActivityLifecycleListener> activityListeners;
    private List<FragmentLifecycleListener> fragmentListeners;

    private LifecycleDispatcher(){
        activityListeners = new ArrayList<ActivityLifecycleListener>();
        fragmentListeners = new ArrayList<FragmentLifecycleListener>();
    }

    public static LifecycleDispatcher getInstance(){
        return instance;
    }

    /**
     * The application argument is not used below API 14.
     */
    public static void register(Application application, ActivityLifecycleListener listener){
        if (useLegacyDispatch){
            registerLegacy(listener);
        } else {
            registerCallbacks(application, listener);
        }
    }

    /**
     * Fragment events have no platform path: the listener joins the in-process list, which
     * BaseFragment feeds.
     */
    public static void register(FragmentLifecycleListener listener){
        getInstance().addFragmentListener(listener);
    }

    private static void registerLegacy(ActivityLifecycleListener listener){
        getInstance().addActivityListener(listener);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void registerCallbacks(Application application, ActivityLifecycleListener listener){
        // Each call makes a new adapter, so one listener registered twice is wrapped twice.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbackAdapter(listener));
    }

    private void addActivityListener(ActivityLifecycleListener listener){
        // Locks the list itself, matching the snapshot methods, so an add never overlaps a copy.
        synchronized (activityListeners){
            this.activityListeners.add(listener);
        }
    }

    private void addFragmentListener(FragmentLifecycleListener listener){
        synchronized (fragmentListeners){
            this.fragmentListeners.add(listener);
        }
    }

    /**
     * Copies the list under the lock and returns null when it is empty, so callers loop without
     * holding the lock. A listener that registers during a dispatch only sees later events.
     */
    private Object[] snapshotActivityListeners() {
        synchronized (activityListeners) {
            if (activityListeners.size() > 0) {
                return activityListeners.toArray();
            } else {
                return null;
            }
        }
    }

    /**
     * Fragment listeners follow the same copy rule; with zero listeners the result is null and the
     * caller skips the loop.
     */
    private Object[] snapshotFragmentListeners() {
        synchronized (fragmentListeners) {
            if (fragmentListeners.size() > 0) {
                return fragmentListeners.toArray();
            } else {
                return null;
            }
        }
    }

    /**
     * Forwards only on the legacy path; on newer APIs the activity list stays empty and the
     * platform calls the registered adapters itself.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityStarted(activity);
                }
            }
        }
    }

    /**
     * BaseHandlerActivity calls this after super.onCreate, so the layout and first fragment
     * transaction are set up before legacy listeners run.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityCreated(activity, savedInstanceState);
                }
            }
        }
    }

    /**
     * Called from BaseFragment.onStart after super; listeners run in registration order on the
     * caller's thread.
     */
    @Override
    public void onFragmentStarted(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentStarted(fragment);
            }
        }
    }

    /**
     * Sent after super.onAttach, with the context the fragment received.
     */
    @Override
    public void onFragmentAttached(Fragment fragment, Context context) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentAttached(fragment, context);
            }
        }
    }

    /**
     * Sent from onCreate after the fragment's handler has been created.
     */
    @Override
    public void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentCreated(fragment, savedInstanceState);
            }
        }
    }

    /**
     * Listeners see the call but cannot replace the view BaseFragment returns.
     */
    @Override
    public void onFragmentCreateView(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentCreateView(fragment, inflater, container, savedInstanceState);
            }
        }
    }

    /**
     * Sent last in onViewCreated, after the bottom sheet stub lookup and view binding.
     */
    @Override
    public void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentViewCreated(fragment, view, savedInstanceState);
            }
        }
    }

    /**
     * Sent after the activity's handler, if any, has re-queued its held messages.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityResumed(activity);
                }
            }
        }
    }

    /**
     * Listeners can add to the same outState the activity has already saved into.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivitySaveInstanceState(activity, outState);
                }
            }
        }
    }

    /**
     * Sent after FragmentHandler.resume, so held messages have already been re-sent.
     */
    @Override
    public void onFragmentResumed(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentResumed(fragment);
            }
        }
    }

    /**
     * outState already holds what super saved, and listeners may add more.
     */
    @Override
    public void onFragmentSaveState(Fragment fragment, Bundle outState) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentSaveState(fragment, outState);
            }
        }
    }

    /**
     * Sent after the handler is paused and super.onPause has run.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityPaused(activity);
                }
            }
        }
    }

    /**
     * By now the fragment's handler queues incoming messages.
     */
    @Override
    public void onFragmentPaused(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentPaused(fragment);
            }
        }
    }

    /**
     * Forwards the fragment's onActivityCreated, after super.
     */
    @Override
    public void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentActivityCreated(fragment, savedInstanceState);
            }
        }
    }

    /**
     * Forwards only on the legacy path, like the other activity methods.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityStopped(activity);
                }
            }
        }
    }

    /**
     * Sent after super.onStop.
     */
    @Override
    public void onFragmentStopped(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentStopped(fragment);
            }
        }
    }

    /**
     * Sent after super.onDestroy; on the legacy path it is the last event for that activity.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (useLegacyDispatch){
            Object[] listeners = snapshotActivityListeners();
            if (listeners != null){
                for (Object listener : listeners) {
                    ((ActivityLifecycleListener) listener).onActivityDestroyed(activity);
                }
            }
        }
    }

    /**
     * Sent after super.onDestroy, before the fragment detaches.
     */
    @Override
    public void onFragmentDestroyed(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentDestroyed(fragment);
            }
        }
    }

    /**
     * The final fragment event, delivered after super.onDetach.
     */
    @Override
    public void onFragmentDetached(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentDetached(fragment);
            }
        }
    }

    /**
     * Sent after ButterKnife has unbound the views and super.onDestroyView has run.
     */
    @Override
    public void onFragmentViewDestroyed(Fragment fragment) {
        Object[] listeners = snapshotFragmentListeners();
        if (listeners != null){
            for (int i = 0; i < listeners.length; i++){
                ((FragmentLifecycleListener)listeners[i]).onFragmentViewDestroyed(fragment);
            }
        }
    }
}
