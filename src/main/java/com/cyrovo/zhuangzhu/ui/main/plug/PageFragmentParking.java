/*
 * Shows a station's parking as a horizontal cover flow of areas on top and a vertical list of the
 * spaces in the selected area below it. onCreate starts one request for the station's park info,
 * and onViewCreated builds the two adapters. When the result arrives, the areas list feeds the
 * cover flow and the parks list is filled from the first area. Picking another area refills parks
 * in place. The inherited loading flag drives the host's progress indicator around the request.
 */
package com.cyrovo.zhuangzhu.ui.main.plug;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrovo.zhuangzhu.App;
import com.cyrovo.zhuangzhu.R;
import com.cyrovo.zhuangzhu.ToastManager;
import com.cyrovo.zhuangzhu.network.HandlerScheduler;
import com.cyrovo.zhuangzhu.network.RetryOnTimeoutPredicate;
import com.cyrovo.zhuangzhu.view.FancyCoverFlow;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PageFragmentParking extends PlugBaseFragment {
    @Bind(R.id.parking_cover_flow)
    FancyCoverFlow mFancyCoverFlow;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.text_empty)
    TextView mTextEmpty;
    @Bind(R.id.empty)
    RelativeLayout mEmpty;
    /**
     * 获取到的数据, 用于转换给adapter使用
     */
    List<PlugApi.StationParkInfoData.StationInfoParkDataWrapper> areas;
    /**
     * Screen density factor, which PlugParkAdapter reads to size each cover-flow item as 140 dp;
     * it is set in onCreate, which runs before onViewCreated attaches that adapter.
     */
    public float density;
    /**
     * This is the same list object handed to PageAdapterParking, so it is only cleared and
     * refilled, never replaced; assigning a new list would leave the adapter showing the old one.
     */
    List<PlugApi.StationParkInfoData> parks = new ArrayList<PlugApi.StationParkInfoData>();
    PageAdapterParking parkAdapter;
    PlugParkAdapter coverFlowAdapter;

    /**
     * areas exists from construction because PlugParkAdapter reads it by reference through this
     * fragment and counts it before any data has loaded.
     */
    public PageFragmentParking() {
        areas = new ArrayList<PlugApi.StationParkInfoData.StationInfoParkDataWrapper>();
    }

    /**
     * The plug id travels in the arguments under plug_id, where PlugBaseFragment reads it back;
     * the listener is set on the instance directly and is not part of the bundle.
     */
    public static PageFragmentParking newInstance(String plugId, HostCallback listener) {
        PageFragmentParking fragment = new PageFragmentParking();
        Bundle bundle = new Bundle();
        bundle.putString("plug_id", plugId);
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_fragment_parking, container, false);
    }

    @Override
    protected String getTitle() {
        return "车位";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        // loading is raised before the request so the host's indicator starts at once; both the
        // success and the failure callback lower it again.
        loading = true;
        updateLoadingState();
        // The request runs on the io scheduler and is retried as RetryOnTimeoutPredicate decides.
        // Its callbacks are delivered through this fragment's handler, and the subscription is
        // registered with addSubscription.
        addSubscription(getApi()
                .getStationParkInfo(App.getInstance().getCurrentUser().getId(), getPlugId())
                .subscribeOn(Schedulers.io())
                .retry(new RetryOnTimeoutPredicate())
                .observeOn(HandlerScheduler.create(getHandler()))
                .subscribe(new Action1<PlugApi.StationParkInfo>() {
                    @Override
                    public void call(PlugApi.StationParkInfo parkInfo) {
                        List<PlugApi.StationParkInfoData.StationInfoParkDataWrapper> records = parkInfo.getData();
                        // areas is cleared and refilled rather than replaced because the
                        // cover-flow adapter reads this same list object through the fragment.
                        areas.clear();
                        areas.addAll(records);
                        coverFlowAdapter.notifyDataSetChanged();
                        // Starts with the parks of the first area, to match setSelection(0) on the
                        // cover flow. A station without areas shows the empty view instead.
                        parks.clear();
                        if (!records.isEmpty()) {
                            parks.addAll(records.get(0).getParks());
                        }
                        mEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                        // 第一次进入显示第一个选中
                        parkAdapter.notifyDataSetChanged();
                        loading = false;
                        updateLoadingState();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // On failure, areas and parks keep whatever they held before; only a
                        // default toast is shown and the loading flag is reset.
                        ToastManager.showDefault();
                        loading = false;
                        updateLoadingState();
                    }
                }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coverFlowAdapter = new PlugParkAdapter(this, getActivity());// 绑定数据, 获取内容在中转类
        mFancyCoverFlow.setAdapter(coverFlowAdapter);
        mFancyCoverFlow.setUnselectedAlpha(1);// 没有被选中的透明度
        mFancyCoverFlow.setUnselectedSaturation(0.0f);// 设置饱和度
        mFancyCoverFlow.setUnselectedScale(0.7f);// 设置缩小的大小(0-1)
        mFancyCoverFlow.setSpacing(25);// 设置间隔距离
        mFancyCoverFlow.setMaxRotation(0);// 设置旋转角度
        mFancyCoverFlow.setScaleDownGravity(0.5f);// 缩小的重力状态设置上下左右居中
        mFancyCoverFlow.setActionDistance(Integer.MAX_VALUE);// 设置选中的动作发生可以拖动翻页的值
        mFancyCoverFlow.setSelection(0);
        mFancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The shared parks list is refilled from the chosen area. For example, picking
                // position 2 shows areas.get(2).getParks(). The position comes from the cover
                // flow, whose count is areas.size().
                parks.clear();
                parks.addAll(areas.get(position).getParks());
                parkAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // This listener reports that it is never loading and has nothing more, so the parking list
        // never pages; every park of the selected area is already in parks.
        parkAdapter = new PageAdapterParking(getActivity(), parks, new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return false;
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRecyclerView.setAdapter(parkAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }
}
