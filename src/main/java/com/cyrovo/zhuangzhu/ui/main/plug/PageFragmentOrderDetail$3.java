/*
 * Error handler for the detail request: shows the default toast and ends loading, leaving the text
 * views unchanged and starting no retry from here.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import com.cyrovo.zhuangzhu.ToastManager;

import rx.functions.Action1;

class PageFragmentOrderDetail$3 implements Action1<Throwable> {
    final PageFragmentOrderDetail fragment;

    PageFragmentOrderDetail$3(final PageFragmentOrderDetail fragment) {
        this.fragment = fragment;
    }

    public void call(final Throwable t) {
        ToastManager.showDefault();
        this.fragment.loading = false;
        this.fragment.updateLoadingState();
    }
}
