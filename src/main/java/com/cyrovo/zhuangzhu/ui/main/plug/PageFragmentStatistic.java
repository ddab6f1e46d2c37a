/*
 * Shows a plug's charge-record statistics as a paged list. onCreate requests page 1, and
 * onViewCreated attaches the adapter along with a RecyclerScrollListener that is handed this
 * fragment as its LoadMoreListener. onLoadMore asks for the page after the last one that loaded.
 * Each response is mapped on the io thread into a list of Statistic items; page 1 replaces the
 * list, while later pages are appended. The footer state and hasMore are then updated, and the
 * inherited loading flag both blocks overlapping requests and drives the host's progress
 * indicator.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.obvezo.view.recyclerView.LoadMoreListener;
import com.obvezo.view.recyclerView.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PageFragmentStatistic extends PlugBaseFragment implements LoadMoreListener {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with PageAdapterStatistic; it is cleared and appended to, never
     * replaced.
     */
    List<PlugApi.Statistic> statistics = new ArrayList<>();

    public static PageFragmentStatistic newInstance(String plugId, HostCallback listener) {
        PageFragmentStatistic fragment = new PageFragmentStatistic();
        Bundle bundle = new Bundle();
        bundle.putString("plug_id", plugId);
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing while another load is running, so a request made during a load is dropped, not
     * queued. Pages start at 1, and 10 items are asked for per page.
     */
    private void loadPage(final int page, String stationId) {
        if (!loading) {
            loading = true;
            updateLoadingState();
            // The first load starts from onCreate, before any view exists, so the footer is
            // touched only once the adapter is attached.
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                ((PageAdapterStatistic) mRecyclerView.getAdapter()).setFooterState(0);
            }
            addSubscription(getApi()
                    .getChargeRecordStatistics(10, page, stationId)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<PlugApi.ChargeRecordStatistics, List<PlugApi.Statistic>>() {
                        // 数据请求回来后转换成需要显示的数据
                        @Override
                        public List<PlugApi.Statistic> call(PlugApi.ChargeRecordStatistics chargeRecord) {
                            PlugApi.ChargeRecordStatisticsData data = chargeRecord.getData();
                            List<PlugApi.Statistic> statistics = new ArrayList<>();
                            // Page 1 also carries the all-time summary, which goes first, ahead of
                            // the monthly entries; those keep the map's own iteration order.
                            if (1 == page) {
                                statistics.add(data.getAllOrderStatistic());
                            }
                            for (Map.Entry<String, PlugApi.Statistic> entry : data.getMonthOrderStatistic().entrySet()) {
                                statistics.add(entry.getValue());
                            }
                            return statistics;
                        }
                    })
                    .retry(new RetryOnTimeoutPredicate())
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new Action1<List<PlugApi.Statistic>>() {
                        @Override
                        public void call(List<PlugApi.Statistic> statistics) {
                            // A page-1 result replaces everything, so reloading from the first
                            // page starts from scratch; later pages are appended.
                            if (1 == page) {
                                PageFragmentStatistic.this.statistics.clear();
                            }
                            PageFragmentStatistic.this.statistics.addAll(statistics);
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            // The page counter moves only on success, so after a failed load the
                            // next onLoadMore asks again for the same page.
                            PageFragmentStatistic.this.page = page;
                            // Only the monthly entries count: on page 1 the summary is left out.
                            hasMore = 10 <= statistics.size() - (1 == page ? 1 : 0);
                            // For example, page 1 with the summary plus 10 months gives 11 - 1 =
                            // 10, so hasMore is true and footer state 1 is used. Page 2 with 7
                            // months gives 7, so hasMore is false and state 2 is used.
                            if (hasMore) {
                                ((PageAdapterStatistic) mRecyclerView.getAdapter()).setFooterState(1);
                            } else {
                                ((PageAdapterStatistic) mRecyclerView.getAdapter()).setFooterState(2);
                            }
                            ((PageAdapterStatistic) mRecyclerView.getAdapter()).setShowFooter(hasMore);
                            loading = false;
                            updateLoadingState();
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            // On failure the list, page and hasMore stay as they were, and the
                            // footer is shown with state 1, as in the has-more case.
                            ToastManager.showDefault();
                            ((PageAdapterStatistic) mRecyclerView.getAdapter()).setFooterState(1);
                            ((PageAdapterStatistic) mRecyclerView.getAdapter()).setShowFooter(true);
                            loading = false;
                            updateLoadingState();
                        }
                    }));
        }
    }

    private void loadFirstPage(String plugId) {
        loadPageWithReset(true, 1, plugId);
    }

    private void loadPageWithReset(boolean reset, int page, String plugId) {
        // 重置时加载第一页, 第一页会清除已有数据
        loadPage(reset ? 1 : page, plugId);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_fragment_statistic, container, false);

    }

    @Override
    protected String getTitle() {
        return "统计";
    }

    @Override
    public void onLoadMore() {
        // page starts at 0 in PlugBaseFragment, so a call before any successful load would request
        // page 1.
        loadPageWithReset(false, page + 1, getPlugId());
    }

    @Override
    public boolean isLoading() {
        // This is the base-class flag that loadPage raises and both of its callbacks lower.
        return loading;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first because it stores the plug id from the arguments that this
        // first page request uses.
        loadFirstPage(getPlugId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the same statistics list and this fragment as its LoadMoreListener.
        mRecyclerView.setAdapter(new PageAdapterStatistic(getActivity(), statistics, this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }
}
