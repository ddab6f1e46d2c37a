/*
 * PausableHandler for BaseFragment that holds the fragment weakly, so queued messages don't keep
 * it alive. After collection, paused messages are dropped and others are ignored. BaseFragment
 * creates one in onCreate.
 */
package com.obvezo.app;

import android.os.Message;

import com.obvezo.PausableHandler;

import java.lang.ref.WeakReference;

class FragmentHandler extends PausableHandler {

    private WeakReference<BaseFragment> fragmentRef;

    public FragmentHandler(BaseFragment fragment) {
        fragmentRef = new WeakReference<BaseFragment>(fragment);
    }

    @Override
    protected boolean shouldQueue(Message message) {
        BaseFragment fragment = fragmentRef.get();
        return fragment != null && fragment.shouldQueue(message);
    }

    @Override
    protected void processMessage(Message message) {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dispatchMessage(message);
        }
    }
}
