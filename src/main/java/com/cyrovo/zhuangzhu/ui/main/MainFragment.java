/*
 * Shows the current user's stations in a pull-to-refresh list and offers logout from the toolbar
 * menu. loadStations fetches three station groups off the main thread and sorts each one. On the
 * handler's thread it copies them, in the order master, home, build, into the stations list that
 * the adapter shares, and records each group's size for StationCounts. The refreshing flag blocks
 * overlapping loads and drives the indicator through updateRefreshState, which does nothing until
 * the view exists. onResume reloads when the last load began more than five seconds earlier.
 */
package com.cyrovo.zhuangzhu.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.api.ApiFactory;
import com.cyrovo.zhuangzhu.bean.Station;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.ui.Navigator;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.cyrovo.zhuangzhu.ui.login.LoginFragment;
import com.cyrovo.zhuangzhu.ui.main.StationApi.StationList;
import com.cyrovo.zhuangzhu.ui.main.StationApi.StationListData;
import com.obvezo.app.StatusBarTranslucency;
import com.obvezo.utils.CacheUtils;
import com.obvezo.view.recyclerView.LoadMoreListener;
import com.obvezo.view.recyclerView.decoration.AdapterItemDecoration;
import com.obvezo.view.refresh.OnRefreshListener;
import com.obvezo.view.refresh.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainFragment extends SubscriptionFragment implements StationCounts {

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 已加载数据的时间
     */
    private long lastLoadTime;
    /**
     * Created here and handed to the adapter by reference, so each load refills it in place rather
     * than replacing it.
     */
    List<Station> stations = new ArrayList<>();
    private StationApi stationApi;
    /**
     * True from the start of a request until its success or error callback runs; while it is set,
     * loadStations does nothing.
     */
    boolean refreshing;
    /**
     * Group sizes from the latest successful load; they mark group boundaries in stations, e.g.
     * master 2, home 3 and build 1 put master at 0–1, home at 2–4 and build at 5.
     */
    int masterCount;
    int buildCount;
    int homeCount;
    /**
     * Created in onViewCreated and cleared in onDestroyView.
     */
    MainAdapter adapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected String getTitle() {
        return "示例应用";
    }

    @Override
    public int getMasterCount() {
        return masterCount;
    }

    @Override
    public int getBuildCount() {
        return buildCount;
    }

    @Override
    public int getHomeCount() {
        return homeCount;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Brings the indicator in line with a load that onCreate may have started before the view
        // existed.
        updateRefreshState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTranslucency.setTranslucentStatus(getActivity());
        // Starts loading before any view exists; updateRefreshState skips the UI work until the
        // view is created.
        loadStations();
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measured from when the last load started, not when it finished: a load begun at 0 ms is
        // repeated on a resume at 6000 ms but not on one at 4000 ms.
        if (System.currentTimeMillis() - lastLoadTime > 5 * 1000) {
            loadStations();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHeaderView().setBackgroundColor(getResources().getColor(R.color.main_color));
        Toolbar toolbar = getToolbar();
        ToolbarHelper.addToolbarTitle(getActivity(), toolbar, getTitle());
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_logout:
                        showLogoutDialog();
                        break;
                }
                // Consumes every menu click, including ids other than logout.
                return true;
            }
        });

        // The list loads in one go, with no paging, so onLoadMore stays empty. This fragment is
        // passed in as the StationCounts source.
        adapter = new MainAdapter(getActivity(), stations, new LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public boolean hasMore() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        }, this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new AdapterItemDecoration(adapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadStations();
            }

            @Override
            public void onPull(float pullDistance) {
                // Passes the raw pull distance to the indicator as the user drags.
                getRefreshIndicator().setTriggerPercentage(pullDistance);
            }
        });
    }

    /**
     * Copies the refreshing flag onto both the header indicator and the swipe layout, so the two
     * never disagree.
     */
    final void updateRefreshState() {
        if (isViewCreated()) {
            if (refreshing) {
                getRefreshIndicator().startProgress();
            } else {
                getRefreshIndicator().stopProgress();
            }
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    final void loadStations() {
        if (!refreshing) {
            // Set before the request is made, so onResume counts from the start of the request.
            lastLoadTime = System.currentTimeMillis();
            refreshing = true;
            updateRefreshState();
            // The request runs on the IO scheduler and is retried whenever RetryOnTimeoutPredicate
            // allows. The map step also runs off the main thread, and only the final result
            // reaches the fragment handler's thread, where the fields and the adapter are changed.
            addSubscription(getStationApi()
                    .fetchStationList(App.getInstance().getCurrentUser().getId())
                    .subscribeOn(Schedulers.io())
                    .retry(new RetryOnTimeoutPredicate())
                    .map(new Func1<StationList, StationListData>() {
                        @Override
                        public StationListData call(StationList stationList) {
                            // Clears the cache each time a response is mapped, before its data is
                            // used.
                            CacheUtils.clearCache();
                            StationListData stationListData = new StationListData();
                            stationListData.setMasterData(stationList.getData().getMasterData());
                            // Sorts the response lists in place by Station's natural order; a
                            // missing group makes the sort throw, which ends in the error
                            // callback.
                            Collections.sort(stationListData.getMasterData());
                            stationListData.setHomeData(stationList.getData().getHomeData());
                            Collections.sort(stationListData.getHomeData());
                            stationListData.setBuildData(stationList.getData().getBuildData());
                            Collections.sort(stationListData.getBuildData());
                            return stationListData;
                        }
                    })
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new Action1<StationListData>() {
                        @Override
                        public void call(StationListData stationListData) {
                            masterCount = stationListData.getMasterData().size();
                            homeCount = stationListData.getHomeData().size();
                            buildCount = stationListData.getBuildData().size();
                            // Refilled in place as master, then home, then build, matching the
                            // counts just set.
                            stations.clear();
                            stations.addAll(stationListData.getMasterData());
                            stations.addAll(stationListData.getHomeData());
                            stations.addAll(stationListData.getBuildData());
                            adapter.notifyDataSetChanged();
                            refreshing = false;
                            updateRefreshState();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the previous list and counts stay as they were; only the
                            // refresh state is reset.
                            refreshing = false;
                            updateRefreshState();
                        }
                    }));
        }
    }

    private StationApi getStationApi() {
        // Created on first use and reused by later loads.
        if (stationApi == null) {
            stationApi = ApiFactory.createStationApi();
        }
        return stationApi;
    }

    final void showLogoutDialog() {
        LogoutDialogFragment dialogFragment = LogoutDialogFragment.newInstance();
        dialogFragment.setListener(new LogoutListener() {
            @Override
            public void onResult(int resultCode) {
                // 1 表示确认退出登录
                if (resultCode == 1) {
                    // Any code other than 1 leaves the user on this screen; on 1 the activity is
                    // finished and the session ended before the login screen is started.
                    getActivity().finish();
                    App.getInstance().logout();
                    Navigator.startActivityWithFragment(getActivity(), MainActivity.class, LoginFragment.class);
                }
            }
        });
        dialogFragment.show(getChildFragmentManager(), "logout_dialog");
    }

}
