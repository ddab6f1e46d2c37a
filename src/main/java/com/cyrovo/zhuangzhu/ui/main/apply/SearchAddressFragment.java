/*
 * Lets the user type a keyword and search points of interest with the AMap POI search, showing the
 * results in a paged list. Values read from the arguments in onCreate supply an extra query value
 * and an optional centre point. Pressing the keyboard's search key starts a fresh search at page
 * zero, and onLoadMore fetches the next page. Each search runs on an IO thread and its result
 * comes back on the fragment's handler, where loading, pageIndex and hasResults are updated. The
 * loading flag lets only one search run at a time.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.ui.SubscriptionFragment;
import com.cyrovo.zhuangzhu.ui.ToolbarHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.obvezo.utils.CacheUtils;
import com.obvezo.view.recyclerView.LoadMoreListener;
import com.obvezo.view.recyclerView.RecyclerScrollListener;
import com.obvezo.view.recyclerView.decoration.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 地址搜索
 */
public class SearchAddressFragment extends SubscriptionFragment implements LoadMoreListener {

    @Bind(R.id.edit_query)
    EditText mEditQuery;
    @Bind(R.id.delete)
    ImageView mDelete;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.recycler_view)
    RecyclerView mList;
    /**
     * Last page successfully shown: 0 after a fresh search, and raised by one only when a
     * load-more succeeds, so a failed load-more retries the same page.
     */
    int pageIndex;
    private String queryText;
    private LatLonPoint location;
    /**
     * Whether the latest page held any items; hasMore reports this value, so an empty page stops
     * further paging.
     */
    boolean hasResults;
    /**
     * True while a search is in flight: it is set before the request and cleared in both the
     * result and error callbacks.
     */
    boolean loading;

    /**
     * Mirrors loading onto the refresh indicator, so it must be called after every change to
     * loading.
     */
    final void refreshLoadingState() {
        if (loading) {
            getRefreshIndicator().startProgress();
        } else {
            getRefreshIndicator().stopProgress();
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_address, container, false);
    }

    @Override
    protected String getTitle() {
        return "搜索地址";
    }

    /**
     * 按关键字搜索 POI，loadMore 为 true 时加载下一页
     */
    public void searchPoi(String query, final boolean loadMore) {
        // A call made while another search is running is dropped, not queued.
        if (!loading) {
            loading = true;
            if (!loadMore) {
                pageIndex = 0;
            }
            refreshLoadingState();
            // The third argument is the 'query' value from the fragment's arguments, not the typed
            // text.
            PoiSearch.Query poiQuery = new PoiSearch.Query(query, null, queryText);
            PoiSearch search = new PoiSearch(getActivity(), poiQuery);
            // 设置查询页码
            poiQuery.setPageSize(10);
            // Example: after a fresh search pageIndex is 0 and page 0 is requested; the first
            // load-more asks for page 1 and, on success, pageIndex becomes 1.
            poiQuery.setPageNum(loadMore ? pageIndex + 1 : pageIndex);
            // 设置查询区域
            if (location != null) {
                // Limits results to a 2000-metre circle around the point given in the arguments.
                search.setBound(new PoiSearch.SearchBound(location, 2000, true));
            }
            addSubscription(Observable.just(search)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<PoiSearch, List<PoiItem>>() {
                        @Override
                        public List<PoiItem> call(PoiSearch poiSearch) {
                            try {
                                // This is a blocking network call, which is why it runs on the IO
                                // scheduler.
                                return poiSearch.searchPOI().getPois();
                            } catch (AMapException e) {
                                // Wraps the checked exception so that it reaches the error
                                // callback below.
                                throw Exceptions.propagate(e);
                            }
                        }
                    })
                    .observeOn(HandlerScheduler.create(getHandler()))
                    .subscribe(new Action1<List<PoiItem>>() {
                        @Override
                        public void call(List<PoiItem> pois) {
                            loading = false;
                            if (pois != null) {
                                // Any non-empty page, full or partial, allows another load-more;
                                // only an empty page ends paging.
                                hasResults = pois.size() > 0;
                                if (loadMore) {
                                    ((SearchAddressAdapter) mList.getAdapter()).appendItems(pois);
                                } else {
                                    ((SearchAddressAdapter) mList.getAdapter()).setItems(pois);
                                }
                            } else {
                                hasResults = false;
                            }
                            // Checks the whole list, so an empty load-more after earlier results
                            // shows no message.
                            if (mList.getAdapter().getItemCount() == 0) {
                                ToastManager.showMessage("暂无内容");
                            }
                            if (loadMore) {
                                pageIndex++;
                            }
                            refreshLoadingState();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            loading = false;
                            refreshLoadingState();
                            // The error path leaves pageIndex and hasResults unchanged, so paging
                            // can resume from the same page.
                            ToastManager.showDefault();
                        }
                    }));
        }
    }

    @Override
    public void onLoadMore() {
        // Uses whatever text is currently in the box.
        searchPoi(mEditQuery.getText().toString(), true);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }


    @Override
    public boolean hasMore() {
        return hasResults;
    }

    @OnClick(R.id.cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryText = bundle.getString("query");
            double lat = bundle.getDouble("lat");
            double lng = bundle.getDouble("lng");
            // A stored 0.0 for either coordinate, which is also what getDouble returns when the
            // key is absent, means the search gets no bound.
            if (lat != 0.0 && lng != 0.0) {
                location = new LatLonPoint(lat, lng);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the soft keyboard opened for the query field when the view goes away.
        CacheUtils.hideKeyboard(getActivity(), mEditQuery);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getToolbarLeftView().setVisibility(View.GONE);
        getToolbarRightView().setVisibility(View.GONE);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
        // Pushes the header content below the status bar.
        getHeaderView().setPadding(0, getStatusBarHeight(), 0, 0);
        ToolbarHelper.setupEditText(mEditQuery, mDelete);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        SearchAddressAdapter adapter = new SearchAddressAdapter(getActivity(), this, new ArrayList<PoiItem>(), this);
        mList.setAdapter(adapter);
        // Passes this fragment as the LoadMoreListener, so scrolling the list can lead to
        // onLoadMore.
        mList.addOnScrollListener(new RecyclerScrollListener(this));
        mList.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.dividerColor)));
        // The function decides whether an editor action is consumed: only the search key with
        // non-empty text starts a fresh search and hides the keyboard, and anything else returns
        // false so the action goes on as usual.
        RxTextView.editorActionEvents(mEditQuery, new Func1<TextViewEditorActionEvent, Boolean>() {
            @Override
            public Boolean call(TextViewEditorActionEvent textViewEditorActionEvent) {
                String query = mEditQuery.getText().toString();
                if (!TextUtils.isEmpty(query) && textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                    searchPoi(query, false);
                    CacheUtils.hideKeyboard(getActivity(), mEditQuery);
                    return true;
                } else {
                    return false;
                }
            }
        }).subscribe();
    }
}
