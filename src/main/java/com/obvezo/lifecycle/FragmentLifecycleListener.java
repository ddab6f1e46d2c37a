package com.obvezo.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.b.s;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseFragment calls each method through LifecycleDispatcher, always after the matching superclass
 * call has returned.
 */
public interface FragmentLifecycleListener {

    void onFragmentStarted(s fragment);

    void onFragmentAttached(s fragment, Context context);

    void onFragmentCreated(s fragment, Bundle savedInstanceState);

    void onFragmentCreateView(s fragment, LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState);

    void onFragmentViewCreated(s fragment, View view, Bundle savedInstanceState);

    void onFragmentResumed(s fragment);

    void onFragmentSaveState(s fragment, Bundle outState);

    void onFragmentPaused(s fragment);

    void onFragmentActivityCreated(s fragment, Bundle savedInstanceState);

    void onFragmentStopped(s fragment);

    void onFragmentDestroyed(s fragment);

    void onFragmentDetached(s fragment);

    void onFragmentViewDestroyed(s fragment);

}
