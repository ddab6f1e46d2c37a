/*
 * Fragment base that gives each instance a PausableHandler and reports every lifecycle callback to
 * LifecycleDispatcher, always after calling super. The handler is created in onCreate, paused at
 * the start of onPause and resumed at the end of onResume. Messages posted while the fragment is
 * not resumed are therefore held, filtered by shouldQueue, and handed to dispatchMessage on
 * resume. It also looks up a bottom sheet stub when the view is created and drops it with the
 * view.
 */
package com.obvezo.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.obvezo.PausableHandler;
import com.obvezo.base.R;
import com.obvezo.lifecycle.LifecycleDispatcher;
import com.obvezo.view.BottomSheetLayout;

public abstract class BaseFragment extends BackHandlingFragment {

    private PausableHandler handler;

    private BottomSheetLayout bottomSheet;
    private ViewStub bottomSheetStub;

    /**
     * Default keeps every message that arrives while paused; override to drop some.
     */
    protected boolean shouldQueue(Message message) {
        return true;
    }

    /**
     * Receives the messages FragmentHandler delivers while resumed, and does nothing unless
     * overridden.
     */
    protected void dispatchMessage(Message message) {
    }

    /**
     * Returns null before onCreate has run.
     */
    protected PausableHandler getHandler() {
        return handler;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecycleDispatcher.getInstance().onFragmentActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LifecycleDispatcher.getInstance().onFragmentAttached(this, context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new FragmentHandler(this);
        LifecycleDispatcher.getInstance().onFragmentCreated(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LifecycleDispatcher.getInstance().onFragmentCreateView(this, inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LifecycleDispatcher.getInstance().onFragmentDestroyed(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and clears the stub references before super, so no view reference
        // outlives the destroyed view.
        ButterKnife.unbind(this);

        bottomSheetStub = null;
        bottomSheet = null;

        super.onDestroyView();

        LifecycleDispatcher.getInstance().onFragmentViewDestroyed(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        LifecycleDispatcher.getInstance().onFragmentDetached(this);
    }

    @Override
    public void onPause() {
        // Pausing before super means no message is handled once pausing has started.
        handler.pause();
        super.onPause();

        LifecycleDispatcher.getInstance().onFragmentPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed after super, so queued messages are re-sent through sendMessage only once the
        // fragment is fully resumed.
        handler.resume();

        LifecycleDispatcher.getInstance().onFragmentResumed(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LifecycleDispatcher.getInstance().onFragmentSaveState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleDispatcher.getInstance().onFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LifecycleDispatcher.getInstance().onFragmentStopped(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stub is looked up only here, and onDestroyView clears it again.
        bottomSheetStub = (ViewStub) view.findViewById(R.id.bottom_sheet);

        ButterKnife.bind(this, rootView);

        LifecycleDispatcher.getInstance().onFragmentViewCreated(this, view, savedInstanceState);
    }
}
