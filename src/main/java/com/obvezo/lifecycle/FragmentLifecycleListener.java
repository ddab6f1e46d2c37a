/*
 * Receiver for fragment lifecycle events, which BaseFragment reports through LifecycleDispatcher
 * after each super call. The dispatcher implements this interface too and fans every call out to
 * the registered listeners.
 */
package com.obvezo.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycleListener {

    void onFragmentStarted(Fragment fragment);

    void onFragmentAttached(Fragment fragment, Context context);

    void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);

    /**
     * Called after super.onCreateView; the view that call returned is passed back unchanged.
     */
    void onFragmentCreateView(Fragment fragment, LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState);

    void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

    void onFragmentResumed(Fragment fragment);

    void onFragmentSaveState(Fragment fragment, Bundle outState);

    void onFragmentPaused(Fragment fragment);

    void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState);

    void onFragmentStopped(Fragment fragment);

    void onFragmentDestroyed(Fragment fragment);

    void onFragmentDetached(Fragment fragment);

    /**
     * Called after the views are unbound and super.onDestroyView has run.
     */
    void onFragmentViewDestroyed(Fragment fragment);

}
