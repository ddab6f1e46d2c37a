/*
 * Pull-to-refresh callbacks for the order list: a finished pull reloads page 1 for the fragment's
 * plug, and pull progress is passed on to the host's refresh indicator.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import com.obvezo.view.refresh.OnRefreshListener;

class PageFragmentOrder$1 implements OnRefreshListener {
    final PageFragmentOrder fragment;

    PageFragmentOrder$1(final PageFragmentOrder fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh(this.fragment.getPlugId());
    }

    @Override
    public void onPull(final float triggerPercentage) {
        this.fragment.listener.getHost().getRefreshIndicator().setTriggerPercentage(triggerPercentage);
    }
}
