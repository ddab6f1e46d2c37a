/*
 * Shows a paged list of charge records for one plug, loaded 10 at a time. Every load goes through
 * load and loadPage, which start a request only when none is running. The handlers in
 * PageFragmentOrder$2 and $3 fill chargeRecords, update the footer and clear the loading flag.
 * Pull-to-refresh, a tap on the empty view and onCreate all load page 1, while onLoadMore asks for
 * the page after the last one that loaded.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.obvezo.view.recyclerView.LoadMoreListener;
import com.obvezo.view.recyclerView.RecyclerScrollListener;
import com.obvezo.view.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 插座订单 页面
 */
public class PageFragmentOrder extends PlugBaseFragment implements LoadMoreListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.empty)
    TextView mEmpty;

    /**
     * The adapter shares this list. The page handler clears it or appends to it and then notifies
     * the adapter, so it must stay the same list object.
     */
    List<PlugApi.ChargeRecordListData> chargeRecords = new ArrayList<>();

    public static PageFragmentOrder newInstance(String plugId, HostCallback listener) {
        PageFragmentOrder fragment = new PageFragmentOrder();
        Bundle args = new Bundle();
        args.putString("plug_id", plugId);
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载一页充电记录，每页10条；第1页时替换原有列表。
     */
    private void loadPage(int page, String plugId) {
        // The loading flag drops overlapping requests, such as a load-more that fires while a
        // refresh is still pending; both result handlers reset it.
        if (!loading) {
            loading = true;
            updateLoadingState();
            // onCreate starts the first load, which can run before the views are bound, so the
            // footer is touched only when an adapter exists.
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                PageAdapterOrder adapter = (PageAdapterOrder) mRecyclerView.getAdapter();
                adapter.setFooterState(0);
            }
            // The request runs on an io thread and is resubscribed when RetryOnTimeoutPredicate
            // accepts the error. Its result comes back through the fragment's handler, where the
            // handlers update the views.
            addSubscription(getApi()
                    .getChargeRecordList(10, page, plugId)
                    .subscribeOn(Schedulers.io())
                    .retry(new RetryOnTimeoutPredicate())
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new PageFragmentOrder$2(this, page), new PageFragmentOrder$3(this)));
        }
    }

    /**
     * Package-level, for the pull-to-refresh listener.
     */
    void refresh(String plugId) {
        load(true, 1, plugId);
    }

    private void load(boolean refresh, int page, String plugId) {
        if (refresh) {
            // A refresh always restarts at page 1, whatever page was passed in.
            page = 1;
        }
        loadPage(page, plugId);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plug_order, container, false);
    }

    @Override
    protected String getTitle() {
        return "订单";
    }

    @Override
    public void onLoadMore() {
        // After page 2 has loaded this asks for page 3; only the success handler moves page
        // forward.
        load(false, page + 1, getPlugId());
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @OnClick({R.id.empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty:
                refresh(getPlugId());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh(getPlugId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 列表布局 + Adapter
        PageAdapterOrder mAdapter = new PageAdapterOrder(getActivity(), chargeRecords, this);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llManager);
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(new PageFragmentOrder$1(this));

        updateEmptyView();
    }

    final void updateEmptyView() {
        if (chargeRecords.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

}
