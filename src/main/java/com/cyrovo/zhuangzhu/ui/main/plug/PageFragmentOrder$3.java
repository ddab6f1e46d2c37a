/*
 * Error handler for a page load: shows the default toast, sets footer state 1 and shows the
 * footer, then ends the refresh and loading state. Page and hasMore stay unchanged, so the next
 * load-more asks for the same page again.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import com.cyrovo.zhuangzhu.ToastManager;

import rx.functions.Action1;

class PageFragmentOrder$3 implements Action1<Throwable> {
    final PageFragmentOrder fragment;

    PageFragmentOrder$3(final PageFragmentOrder fragment) {
        this.fragment = fragment;
    }

    public void call(final Throwable t) {
        ToastManager.showDefault();
        ((PageAdapterOrder)this.fragment.mRecyclerView.getAdapter()).setFooterState(1);
        ((PageAdapterOrder)this.fragment.mRecyclerView.getAdapter()).setShowFooter(true);
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        this.fragment.loading = false;
        this.fragment.updateLoadingState();
    }
}
