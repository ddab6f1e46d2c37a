/*
 * Success handler for one page of charge records, delivered through the fragment's handler: merges
 * the page into the shared list, refreshes the views, and records the page number and whether more
 * pages exist before clearing the loading flag.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import java.util.List;

import rx.functions.Action1;

class PageFragmentOrder$2 implements Action1<PlugApi.ChargeRecordList> {
    final PageFragmentOrder fragment;
    final int page;

    PageFragmentOrder$2(final PageFragmentOrder fragment, final int page) {
        this.fragment = fragment;
        this.page = page;
    }

    public void call(final PlugApi.ChargeRecordList chargeRecordList) {
        final PlugApi.ChargeRecordListData.ChargeRecordListDataWrapper data = chargeRecordList.getData();
        final List<PlugApi.ChargeRecordListData> list = data.getList();
        // Page 1 replaces the held records, even with an empty page. Later pages append.
        if (1 == this.page) {
            this.fragment.chargeRecords.clear();
        }
        // Rows are added only when num is positive and the list is non-empty, so a null list
        // leaves the records as the step above left them.
        if (data.getNum() > 0 && list != null && list.size() > 0) {
            this.fragment.chargeRecords.addAll(list);
        }
        this.fragment.updateEmptyView();
        this.fragment.mRecyclerView.getAdapter().notifyDataSetChanged();
        this.fragment.page = this.page;
        boolean hasMore = false;
        // 10 matches the page size that loadPage requests: num 10 sets hasMore and footer state 1,
        // while num 4 sets footer state 2 and passes false to setShowFooter.
        if (10 <= data.getNum()) {
            hasMore = true;
        }
        this.fragment.hasMore = hasMore;
        if (this.fragment.hasMore) {
            ((PageAdapterOrder)this.fragment.mRecyclerView.getAdapter()).setFooterState(1);
        }
        else {
            ((PageAdapterOrder)this.fragment.mRecyclerView.getAdapter()).setFooterState(2);
        }
        ((PageAdapterOrder)this.fragment.mRecyclerView.getAdapter()).setShowFooter(this.fragment.hasMore);
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        this.fragment.loading = false;
        this.fragment.updateLoadingState();
    }
}
